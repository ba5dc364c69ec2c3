/*
 * Factory that supplies HelpPresenter<ListDisplayView> through
 * ActivityModule.provideHelpPresenter. The imported ListPresenter is the presenter-package
 * implementation, not the contract interface. get takes one from the provider and returns whatever
 * the module returns.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.HelpPresenter;
import tn.anypli.mobiposte.contract.ListDisplayView;
import tn.anypli.mobiposte.presenter.ListPresenter;

public final class ProvidesHelpPresenterFactory implements Factory<HelpPresenter<ListDisplayView>> {
  private final ActivityModule module;

  private final Provider<ListPresenter<ListDisplayView>> providerProvider;

  public ProvidesHelpPresenterFactory(
      ActivityModule module, Provider<ListPresenter<ListDisplayView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvidesHelpPresenterFactory create(
      ActivityModule module, Provider<ListPresenter<ListDisplayView>> providerProvider) {
    return new ProvidesHelpPresenterFactory(module, providerProvider);
  }

  @Override
  public HelpPresenter<ListDisplayView> get() {
    // Runs the provider, then the module, on every call. If the module yields null, a
    // NullPointerException with a fixed message is thrown.
    HelpPresenter<ListDisplayView> result =
        module.provideHelpPresenter(providerProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
