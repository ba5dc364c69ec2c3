/*
 * Dagger factory wrapping the no-argument logging-interceptor method of NetworkModule2.
 */
package tn.anypli.mobiposte.dagger2.module;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies HttpLoggingInterceptor from NetworkModule2.provideLoggingInterceptor, which takes no dependencies.
 */
public final class ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule2 module;

  public ProvideLoggingInterceptorFactory(NetworkModule2 module) {
    this.module = module;
  }

  public static ProvideLoggingInterceptorFactory create(NetworkModule2 module) {
    return new ProvideLoggingInterceptorFactory(module);
  }

  @Override
  public HttpLoggingInterceptor get() {
    // The factory itself caches nothing, so reuse across calls depends on what
    // provideLoggingInterceptor returns. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
