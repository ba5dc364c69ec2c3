/*
 * Produces TransferView<ClearableView2> for Dagger by handing a PaymentPresenter<ClearableView2>
 * from its provider to ActivityModule.provideTransferView on every get().
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ClearableView2;
import tn.anypli.mobiposte.contract.TransferView;
import tn.anypli.mobiposte.presenter.PaymentPresenter;

public final class ProvidesTransferViewFactory implements Factory<TransferView<ClearableView2>> {
  private final ActivityModule module;

  /**
   * Fetched on each get() with no caching in this class; reuse of one PaymentPresenter depends on
   * the provider.
   */
  private final Provider<PaymentPresenter<ClearableView2>> providerProvider;

  public ProvidesTransferViewFactory(
      ActivityModule module,
      Provider<PaymentPresenter<ClearableView2>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvidesTransferViewFactory create(
      ActivityModule module,
      Provider<PaymentPresenter<ClearableView2>> providerProvider) {
    return new ProvidesTransferViewFactory(module, providerProvider);
  }

  @Override
  public TransferView<ClearableView2> get() {
    TransferView<ClearableView2> result = module.provideTransferView(providerProvider.get());
    // Throws NullPointerException with this message if provideTransferView returns null.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
