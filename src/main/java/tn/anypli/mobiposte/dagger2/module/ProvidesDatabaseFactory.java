/*
 * Builds a MobiPosteDatabase for Dagger through DatabaseModule.provideDatabase, using a Context
 * taken from its provider.
 */
package tn.anypli.mobiposte.dagger2.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.data.db.MobiPosteDatabase;

public final class ProvidesDatabaseFactory implements Factory<MobiPosteDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public ProvidesDatabaseFactory(
      DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvidesDatabaseFactory create(
      DatabaseModule module,
      Provider<Context> contextProvider) {
    return new ProvidesDatabaseFactory(module, contextProvider);
  }

  @Override
  public MobiPosteDatabase get() {
    // The Context is fetched again and provideDatabase is called again on every get(); this class
    // keeps no instance between calls.
    MobiPosteDatabase result = module.provideDatabase(contextProvider.get());
    // Throws NullPointerException with this message if provideDatabase returns null.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
