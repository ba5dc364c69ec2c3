package tn.anypli.mobiposte.dagger2.module;

import dagger.a.b_2;
import dagger.a.c_2;

/**
 * Each get() calls NetworkModule.provideGson, which builds a new instance every time.
 */
public final class ProvidesGsonFactory implements b_2<com.google.gson.e_2> {
  private final NetworkModule module;

  public ProvidesGsonFactory(NetworkModule module) {
    this.module = module;
  }

  public static ProvidesGsonFactory create(NetworkModule module) {
    return new ProvidesGsonFactory(module);
  }

  @Override
  public com.google.gson.e_2 get() {
    com.google.gson.e_2 result = module.provideGson();
    // Null is rejected because provideGson is not @Nullable.
    c_2.a(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
