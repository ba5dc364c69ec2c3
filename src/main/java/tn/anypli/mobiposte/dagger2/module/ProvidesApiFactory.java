/*
 * Produces an ApiService for Dagger by passing a Retrofit from its provider to
 * NetworkModule.provideApi and rejecting a null result.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.api.service.ApiService;

/**
 * Each get() takes a retrofit2.Retrofit from retrofitProvider and calls NetworkModule.provideApi again.
 */
public final class ProvidesApiFactory implements Factory<ApiService> {
  private final NetworkModule module;

  /**
   * Queried on every get(), so whether the Retrofit is reused depends on how this provider is
   * scoped.
   */
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public ProvidesApiFactory(NetworkModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ProvidesApiFactory create(NetworkModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    return new ProvidesApiFactory(module, retrofitProvider);
  }

  @Override
  public ApiService get() {
    ApiService result = module.provideApi(retrofitProvider.get());
    // Dagger's checkNotNull throws NullPointerException with this message if provideApi returns
    // null.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
