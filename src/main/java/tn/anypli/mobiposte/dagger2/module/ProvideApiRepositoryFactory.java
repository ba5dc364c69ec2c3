/*
 * Dagger factory for ApiRepository. Each get() pulls a Context from contextProvider and passes it
 * to AppServicesModule.provideApiRepository, then rejects a null result.
 */
package tn.anypli.mobiposte.dagger2.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.util.ApiRepository;

public final class ProvideApiRepositoryFactory implements Factory<ApiRepository> {
  private final AppServicesModule module;

  private final Provider<Context> contextProvider;

  public ProvideApiRepositoryFactory(AppServicesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideApiRepositoryFactory create(
      AppServicesModule module, Provider<Context> contextProvider) {
    return new ProvideApiRepositoryFactory(module, contextProvider);
  }

  @Override
  public ApiRepository get() {
    // Nothing is cached here, and provideApiRepository calls new each time, so every get() builds
    // a separate ApiRepository instance.
    return Preconditions.checkNotNull(
        module.provideApiRepository(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
