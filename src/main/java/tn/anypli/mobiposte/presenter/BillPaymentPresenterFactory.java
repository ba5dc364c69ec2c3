/*
 * Dagger factory that builds a new BillPaymentPresenter on every get(). It pulls the
 * ReceiptRepository and SyncApi from their providers at that moment, so how often those instances
 * are shared depends on the providers. create is a static shorthand for the constructor.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.api.impl.ReceiptRepository;
import tn.anypli.mobiposte.contract.HistoryView;
import tn.anypli.mobiposte.repository.SyncApi;

public final class BillPaymentPresenterFactory<V extends HistoryView>
        implements Factory<BillPaymentPresenter<V>> {
    private final Provider<ReceiptRepository> billServiceProvider;
    private final Provider<SyncApi> sessionProvider;

    public BillPaymentPresenterFactory(
            Provider<ReceiptRepository> billServiceProvider, Provider<SyncApi> sessionProvider) {
        this.billServiceProvider = billServiceProvider;
        this.sessionProvider = sessionProvider;
    }

    public static <V extends HistoryView> BillPaymentPresenterFactory<V> create(
            Provider<ReceiptRepository> billServiceProvider, Provider<SyncApi> sessionProvider) {
        return new BillPaymentPresenterFactory<V>(billServiceProvider, sessionProvider);
    }

    @Override
    public BillPaymentPresenter<V> get() {
        // Arguments follow the presenter constructor's order: repository first, then SyncApi.
        return new BillPaymentPresenter<V>(
                billServiceProvider.get(), sessionProvider.get());
    }


}
