/*
 * Builds a Retrofit for Dagger by pulling an OkHttpClient and a Gson from their providers and
 * handing both to NetworkModule.provideRetrofit on each get().
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidesRetrofitFactory implements Factory<retrofit2.Retrofit> {
  private final NetworkModule module;

  private final Provider<okhttp3.OkHttpClient> okHttpProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public ProvidesRetrofitFactory(
      NetworkModule module,
      Provider<okhttp3.OkHttpClient> okHttpProvider,
      Provider<com.google.gson.Gson> gsonProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ProvidesRetrofitFactory create(
      NetworkModule module,
      Provider<okhttp3.OkHttpClient> okHttpProvider,
      Provider<com.google.gson.Gson> gsonProvider) {
    return new ProvidesRetrofitFactory(module, okHttpProvider, gsonProvider);
  }

  @Override
  public retrofit2.Retrofit get() {
    // The client is fetched before the Gson, since arguments are evaluated left to right. A new
    // Retrofit is built on each call, and the base URL is read from the mobipost.api.url system
    // property at that moment.
    retrofit2.Retrofit result = module.provideRetrofit(okHttpProvider.get(), gsonProvider.get());
    // Throws NullPointerException with this message if provideRetrofit returns null.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
