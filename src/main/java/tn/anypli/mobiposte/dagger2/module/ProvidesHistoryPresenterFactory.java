/*
 * Produces HistoryPresenter<HistoryView> for Dagger: each get() takes a BillPaymentPresenter from
 * its provider, hands it to ActivityModule.provideHistoryPresenter and returns that method's
 * result.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.HistoryPresenter;
import tn.anypli.mobiposte.contract.HistoryView;
import tn.anypli.mobiposte.presenter.BillPaymentPresenter;

public final class ProvidesHistoryPresenterFactory implements Factory<HistoryPresenter<HistoryView>> {
  /**
   * Module instance whose provider method is invoked; it is held for the factory's whole lifetime.
   */
  private final ActivityModule module;

  /**
   * Queried on every get(), so instance reuse depends on this provider rather than on the factory.
   */
  private final Provider<BillPaymentPresenter<HistoryView>> providerProvider;

  public ProvidesHistoryPresenterFactory(
      ActivityModule module,
      Provider<BillPaymentPresenter<HistoryView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvidesHistoryPresenterFactory create(
      ActivityModule module,
      Provider<BillPaymentPresenter<HistoryView>> providerProvider) {
    return new ProvidesHistoryPresenterFactory(module, providerProvider);
  }

  @Override
  public HistoryPresenter<HistoryView> get() {
    HistoryPresenter<HistoryView> result = module.provideHistoryPresenter(providerProvider.get());
    // Throws NullPointerException with this message when provideHistoryPresenter returns null.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
