/*
 * Dagger factory that assembles an OkHttpClient. Each get() resolves four providers: a logging
 * interceptor, a PreferenceStore, a Cache and a CertificatePinner. It passes them to
 * NetworkModule2.provideOkHttpClient and rejects a null result. The factory holds no client
 * between calls, so reuse depends on how this factory is scoped by the component.
 */
package tn.anypli.mobiposte.dagger2.module;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.remote.network.PreferenceStore;

public final class ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule2 module;

  /**
   * Supplies the HttpLoggingInterceptor argument, the first one resolved on each get().
   */
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * Supplies the PreferenceStore, which ProvideAuthInterceptorFactory can produce from an
   * ApiRepository and a Context.
   */
  private final Provider<PreferenceStore> preferenceStoreProvider;

  /**
   * Supplies the response Cache handed to the client builder method.
   */
  private final Provider<Cache> cacheProvider;

  /**
   * Supplies the CertificatePinner, the last provider resolved on each get().
   */
  private final Provider<CertificatePinner> certificatePinnerProvider;

  public ProvideOkHttpClientFactory(
      NetworkModule2 module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<Cache> cacheProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.cacheProvider = cacheProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
  }

  public static ProvideOkHttpClientFactory create(
      NetworkModule2 module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<Cache> cacheProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    return new ProvideOkHttpClientFactory(
        module,
        loggingInterceptorProvider,
        preferenceStoreProvider,
        cacheProvider,
        certificatePinnerProvider);
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right: logging interceptor, PreferenceStore, Cache, then
    // CertificatePinner. If any provider throws, the providers after it are not called. A null
    // client from the module raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(
            loggingInterceptorProvider.get(),
            preferenceStoreProvider.get(),
            cacheProvider.get(),
            certificatePinnerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
