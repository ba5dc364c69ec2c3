/*
 * Dagger factory that produces a PreferenceStore by calling NetworkModule2.provideAuthInterceptor
 * with an ApiRepository and a Context, each taken from its provider. The result passes a null
 * check before it is returned.
 */
package tn.anypli.mobiposte.dagger2.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.remote.network.PreferenceStore;
import tn.anypli.mobiposte.util.ApiRepository;

public final class ProvideAuthInterceptorFactory implements Factory<PreferenceStore> {
  private final NetworkModule2 module;

  /**
   * Resolved on every get(), so a fresh ApiRepository is built each time unless this provider is
   * scoped or cached.
   */
  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<Context> contextProvider;

  public ProvideAuthInterceptorFactory(
      NetworkModule2 module,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  public static ProvideAuthInterceptorFactory create(
      NetworkModule2 module,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<Context> contextProvider) {
    return new ProvideAuthInterceptorFactory(module, apiRepositoryProvider, contextProvider);
  }

  @Override
  public PreferenceStore get() {
    // Java evaluates arguments left to right, so apiRepositoryProvider.get() always runs before
    // contextProvider.get(). A null from the module raises a NullPointerException here instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.provideAuthInterceptor(apiRepositoryProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
