package tn.anypli.mobiposte.dagger2.module;

import dagger.a.b_2;
import dagger.a.c_2;

import javax.inject.Provider;

import tn.anypli.mobiposte.network.api.ApiService;

/**
 * Each get() takes a retrofit2.m from retrofitProvider and calls NetworkModule.provideApi again.
 */
public final class ProvidesApiFactory implements b_2<ApiService> {
  private final NetworkModule module;

  private final Provider<retrofit2.m> retrofitProvider;

  public ProvidesApiFactory(NetworkModule module, Provider<retrofit2.m> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ProvidesApiFactory create(NetworkModule module, Provider<retrofit2.m> retrofitProvider) {
    return new ProvidesApiFactory(module, retrofitProvider);
  }

  @Override
  public ApiService get() {
    ApiService result = module.provideApi(retrofitProvider.get());
    // provideApi is not @Nullable, so null is rejected here.
    c_2.a(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
