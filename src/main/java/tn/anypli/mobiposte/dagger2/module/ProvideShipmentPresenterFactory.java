/*
 * Dagger factory for ShipmentPresenter<ShipmentView>. It takes a TransferPresenter<ShipmentView>
 * from the provider and passes it to ActivityModule.provideShipmentPresenter.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ShipmentPresenter;
import tn.anypli.mobiposte.contract.ShipmentView;
import tn.anypli.mobiposte.transfer.TransferPresenter;

public final class ProvideShipmentPresenterFactory
    implements Factory<ShipmentPresenter<ShipmentView>> {
  private final ActivityModule module;

  /**
   * Any reuse of the presenter between get() calls comes from the provider's own binding, since
   * the factory keeps no copy.
   */
  private final Provider<TransferPresenter<ShipmentView>> provider;

  public ProvideShipmentPresenterFactory(
      ActivityModule module, Provider<TransferPresenter<ShipmentView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideShipmentPresenterFactory create(
      ActivityModule module, Provider<TransferPresenter<ShipmentView>> provider) {
    return new ProvideShipmentPresenterFactory(module, provider);
  }

  @Override
  public ShipmentPresenter<ShipmentView> get() {
    // Returns the module result once it passes a null check; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideShipmentPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
