/*
 * Factory that supplies DeliveryPresenter<DeliveryView> via
 * ActivityModule.provideDeliveryPresenter. The imported ReceiptPresenter here is the
 * presenter-package class, not the contract interface. get obtains one from the provider and lets
 * the module return it under the DeliveryPresenter type.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.DeliveryPresenter;
import tn.anypli.mobiposte.contract.DeliveryView;
import tn.anypli.mobiposte.presenter.ReceiptPresenter;

public final class ProvidesDeliveryPresenterFactory
    implements Factory<DeliveryPresenter<DeliveryView>> {
  private final ActivityModule module;

  private final Provider<ReceiptPresenter<DeliveryView>> providerProvider;

  public ProvidesDeliveryPresenterFactory(
      ActivityModule module, Provider<ReceiptPresenter<DeliveryView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvidesDeliveryPresenterFactory create(
      ActivityModule module, Provider<ReceiptPresenter<DeliveryView>> providerProvider) {
    return new ProvidesDeliveryPresenterFactory(module, providerProvider);
  }

  @Override
  public DeliveryPresenter<DeliveryView> get() {
    // The argument is fetched from the provider and the module is called on every get. A null
    // result is replaced by a NullPointerException carrying a fixed message.
    DeliveryPresenter<DeliveryView> result =
        module.provideDeliveryPresenter(providerProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
