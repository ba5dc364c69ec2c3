package tn.anypli.mobiposte.dagger2.module;

import d.i0.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a_2 from NetworkModule2.provideLoggingInterceptor, which takes no dependencies.
 */
public final class ProvideLoggingInterceptorFactory implements Factory<a_2> {
  private final NetworkModule2 module;

  public ProvideLoggingInterceptorFactory(NetworkModule2 module) {
    this.module = module;
  }

  public static ProvideLoggingInterceptorFactory create(NetworkModule2 module) {
    return new ProvideLoggingInterceptorFactory(module);
  }

  /**
   * Calls the module again each time; a null result throws NullPointerException.
   */
  @Override
  public a_2 get() {
    return Preconditions.checkNotNull(
        module.provideLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
