/*
 * Dagger factory for StatusPresenter<StatusView>. Each get() obtains a SplashPresenter<StatusView>
 * from its provider and passes it to ActivityModule.provideStatusPresenter.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.StatusPresenter;
import tn.anypli.mobiposte.contract.StatusView;
import tn.anypli.mobiposte.presenter.SplashPresenter;

public final class ProvideStatusPresenterFactory implements Factory<StatusPresenter<StatusView>> {
  private final ActivityModule module;

  /**
   * The StatusView argument here must match the factory's result type for the module call to
   * compile.
   */
  private final Provider<SplashPresenter<StatusView>> provider;

  public ProvideStatusPresenterFactory(
      ActivityModule module, Provider<SplashPresenter<StatusView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideStatusPresenterFactory create(
      ActivityModule module, Provider<SplashPresenter<StatusView>> provider) {
    return new ProvideStatusPresenterFactory(module, provider);
  }

  @Override
  public StatusPresenter<StatusView> get() {
    // One provider call per get(), with NullPointerException raised if the module returns null.
    return Preconditions.checkNotNull(
        module.provideStatusPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
