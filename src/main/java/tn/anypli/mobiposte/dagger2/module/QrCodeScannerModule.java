/*
 * Factory that supplies CartPresenter<CartView> through FragmentModule.provideCartPresenter, not
 * ActivityModule. get fetches a QrPaymentPresenter2<CartView> from the provider and returns
 * whatever the module gives back. The constructor and create only store the module and provider
 * for use in get.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.CartPresenter;
import tn.anypli.mobiposte.contract.CartView;
import tn.anypli.mobiposte.presenter.QrPaymentPresenter2;

public final class QrCodeScannerModule implements Factory<CartPresenter<CartView>> {
  private final FragmentModule module;

  private final Provider<QrPaymentPresenter2<CartView>> providerProvider;

  public QrCodeScannerModule(
      FragmentModule module,
      Provider<QrPaymentPresenter2<CartView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static QrCodeScannerModule create(
      FragmentModule module,
      Provider<QrPaymentPresenter2<CartView>> providerProvider) {
    return new QrCodeScannerModule(module, providerProvider);
  }

  @Override
  public CartPresenter<CartView> get() {
    // The provider and the module are both called on every get. A null result is turned into a
    // NullPointerException rather than returned.
    CartPresenter<CartView> result =
        module.provideCartPresenter(providerProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
