/*
 * Dagger factory that builds a new QrPresenter on each get call, wiring in the TicketApi used for
 * ticket requests and the SyncApi used to track attempts. Both dependencies are fetched from their
 * providers at call time, and V only passes through to the presenter's view type.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.repository.SyncApi;
import tn.anypli.mobiposte.repository.TicketApi;
import tn.anypli.mobiposte.contract.ScannerView;

public final class QrPresenterFactory<V extends ScannerView> implements Factory<QrPresenter<V>> {

    private final Provider<TicketApi> qrRepositoryProvider;

    private final Provider<SyncApi> attemptTrackerProvider;

    public QrPresenterFactory(
            Provider<TicketApi> qrRepositoryProvider,
            Provider<SyncApi> attemptTrackerProvider) {
        this.qrRepositoryProvider = qrRepositoryProvider;
        this.attemptTrackerProvider = attemptTrackerProvider;
    }

    public static <V extends ScannerView> QrPresenterFactory<V> create(
            Provider<TicketApi> qrRepositoryProvider,
            Provider<SyncApi> attemptTrackerProvider) {
        return new QrPresenterFactory<>(qrRepositoryProvider,
                attemptTrackerProvider);
    }

    @Override
    public QrPresenter<V> get() {
        // Argument order matches the presenter constructor: ticket source first, attempt tracker
        // second.
        return new QrPresenter<>(qrRepositoryProvider.get(), attemptTrackerProvider.get());
    }
}
