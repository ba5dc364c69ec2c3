package tn.anypli.mobiposte.dagger2.module;

import dagger.a.b_2;
import dagger.a.c_2;

import javax.inject.Provider;

/**
 * Each get() pulls one value from both providers and calls NetworkModule.provideRetrofit again.
 * This class caches nothing.
 */
public final class ProvidesRetrofitFactory implements b_2<retrofit2.m> {
  private final NetworkModule module;

  private final Provider<d.x> okHttpProvider;

  private final Provider<com.google.gson.e_2> gsonProvider;

  public ProvidesRetrofitFactory(
      NetworkModule module,
      Provider<d.x> okHttpProvider,
      Provider<com.google.gson.e_2> gsonProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ProvidesRetrofitFactory create(
      NetworkModule module,
      Provider<d.x> okHttpProvider,
      Provider<com.google.gson.e_2> gsonProvider) {
    return new ProvidesRetrofitFactory(module, okHttpProvider, gsonProvider);
  }

  @Override
  public retrofit2.m get() {
    retrofit2.m result = module.provideRetrofit(okHttpProvider.get(), gsonProvider.get());
    // provideRetrofit is not @Nullable, so a null result is rejected here.
    c_2.a(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
