/*
 * Dagger factory building a new TransactionPresenter per get(), using a TransferApi and a SyncApi
 * fetched from their providers at that moment. create is a static shorthand for the constructor.
 */
package tn.anypli.mobiposte.presenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import tn.anypli.mobiposte.contract.ListView;
import tn.anypli.mobiposte.repository.SyncApi;
import tn.anypli.mobiposte.repository.TransferApi;

public final class TransactionPresenterFactory<V extends ListView>
        implements Factory<TransactionPresenter<V>> {
    /**
     * The fully qualified type is the same javax.inject.Provider that is imported.
     */
    private final javax.inject.Provider<TransferApi> serviceProvider;
    private final javax.inject.Provider<SyncApi> sessionProvider;

    public TransactionPresenterFactory(
            Provider<TransferApi> serviceProvider, Provider<SyncApi> sessionProvider) {
        this.serviceProvider = serviceProvider;
        this.sessionProvider = sessionProvider;
    }

    public static <V extends ListView> TransactionPresenterFactory<V> create(
            Provider<TransferApi> serviceProvider, Provider<SyncApi> sessionProvider) {
        return new TransactionPresenterFactory<V>(serviceProvider, sessionProvider);
    }

    @Override
    public TransactionPresenter<V> get() {
        // Argument order matches the presenter constructor: TransferApi, then SyncApi.
        return new TransactionPresenter<V>(
                serviceProvider.get(), sessionProvider.get());
    }


}
