/*
 * Supplies Gson to Dagger and has no dependencies of its own.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesGsonFactory implements Factory<com.google.gson.Gson> {
  private final NetworkModule module;

  public ProvidesGsonFactory(NetworkModule module) {
    this.module = module;
  }

  public static ProvidesGsonFactory create(NetworkModule module) {
    return new ProvidesGsonFactory(module);
  }

  @Override
  public com.google.gson.Gson get() {
    // NetworkModule.provideGson constructs a new Gson on each call, so every get() yields a
    // distinct instance with default settings.
    com.google.gson.Gson result = module.provideGson();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
