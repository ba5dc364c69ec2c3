package tn.anypli.mobiposte.dagger2.module;

import d.c_2;
import d.g;
import d.i0.a_2;
import d.x;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.remote.network.PreferenceStore;

/**
 * Supplies x from NetworkModule2.provideOkHttpClient, which takes four dependencies held as
 * providers.
 */
public final class ProvideOkHttpClientFactory implements Factory<x> {
  private final NetworkModule2 module;

  private final Provider<a_2> loggingInterceptorProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<c_2> cacheProvider;

  private final Provider<g> certificatePinnerProvider;

  public ProvideOkHttpClientFactory(
      NetworkModule2 module,
      Provider<a_2> loggingInterceptorProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<c_2> cacheProvider,
      Provider<g> certificatePinnerProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.cacheProvider = cacheProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
  }

  public static ProvideOkHttpClientFactory create(
      NetworkModule2 module,
      Provider<a_2> loggingInterceptorProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<c_2> cacheProvider,
      Provider<g> certificatePinnerProvider) {
    return new ProvideOkHttpClientFactory(
        module,
        loggingInterceptorProvider,
        preferenceStoreProvider,
        cacheProvider,
        certificatePinnerProvider);
  }

  /**
   * Java resolves the arguments left to right: loggingInterceptorProvider,
   * preferenceStoreProvider, cacheProvider, then certificatePinnerProvider. All four are fetched
   * again on every call. The module call is repeated too, and a null result throws
   * NullPointerException.
   */
  @Override
  public x get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(
            loggingInterceptorProvider.get(),
            preferenceStoreProvider.get(),
            cacheProvider.get(),
            certificatePinnerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
