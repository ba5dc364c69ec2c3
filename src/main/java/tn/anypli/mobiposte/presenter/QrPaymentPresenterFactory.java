/*
 * Dagger factory that produces a new QrPaymentPresenter on every get() call. Each one is built
 * from the current values of the AccountApi and SyncApi providers, so the providers' own scoping
 * decides whether those services are shared. The static create method only wraps the constructor,
 * and the view type V is chosen by the caller.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.BalanceView;
import tn.anypli.mobiposte.repository.AccountApi;
import tn.anypli.mobiposte.repository.SyncApi;

public final class QrPaymentPresenterFactory<V extends BalanceView>
    implements Factory<QrPaymentPresenter<V>> {
  private final Provider<AccountApi> paymentServiceProvider;

  private final Provider<SyncApi> sessionStoreProvider;

  public QrPaymentPresenterFactory(
      Provider<AccountApi> paymentServiceProvider, Provider<SyncApi> sessionStoreProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static <V extends BalanceView> QrPaymentPresenterFactory<V> create(
      Provider<AccountApi> paymentServiceProvider, Provider<SyncApi> sessionStoreProvider) {
    return new QrPaymentPresenterFactory<V>(paymentServiceProvider, sessionStoreProvider);
  }

  @Override
  public QrPaymentPresenter<V> get() {
    return new QrPaymentPresenter<V>(paymentServiceProvider.get(), sessionStoreProvider.get());
  }
}
