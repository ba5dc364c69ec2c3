/*
 * Dagger factory for HomePresenter<HomeView>. Each get() takes an AccountListPresenter<HomeView>
 * from its provider and passes it to ActivityModule.provideHomePresenter.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.HomePresenter;
import tn.anypli.mobiposte.contract.HomeView;
import tn.anypli.mobiposte.presenter.AccountListPresenter;

public final class ProvideHomePresenterFactory implements Factory<HomePresenter<HomeView>> {
  private final ActivityModule module;

  /**
   * The HomeView parameter must match between this provider and the result type, since the
   * presenter goes straight into the module method.
   */
  private final Provider<AccountListPresenter<HomeView>> provider;

  public ProvideHomePresenterFactory(
      ActivityModule module, Provider<AccountListPresenter<HomeView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideHomePresenterFactory create(
      ActivityModule module, Provider<AccountListPresenter<HomeView>> provider) {
    return new ProvideHomePresenterFactory(module, provider);
  }

  @Override
  public HomePresenter<HomeView> get() {
    // One provider call per get(), followed by a null check on the returned presenter.
    return Preconditions.checkNotNull(
        module.provideHomePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
