/*
 * Factory that supplies AddressPresenter<AddressView> by wrapping
 * ActivityModule.provideAddressPresenter. get pulls a MobileRefillPresenter<AddressView> from the
 * stored provider, hands it to the module and returns the result, so the request resolves to
 * whatever that provider yields. The constructor and create only keep references.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.AddressPresenter;
import tn.anypli.mobiposte.contract.AddressView;
import tn.anypli.mobiposte.presenter.MobileRefillPresenter;

public final class ProvidesAddressPresenterFactory implements Factory<AddressPresenter<AddressView>> {
  private final ActivityModule module;

  private final Provider<MobileRefillPresenter<AddressView>> providerProvider;

  public ProvidesAddressPresenterFactory(
      ActivityModule module, Provider<MobileRefillPresenter<AddressView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvidesAddressPresenterFactory create(
      ActivityModule module, Provider<MobileRefillPresenter<AddressView>> providerProvider) {
    return new ProvidesAddressPresenterFactory(module, providerProvider);
  }

  @Override
  public AddressPresenter<AddressView> get() {
    // Nothing is cached here. Every get asks the provider again, and a null from the module throws
    // NullPointerException instead of being returned.
    AddressPresenter<AddressView> result =
        module.provideAddressPresenter(providerProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
