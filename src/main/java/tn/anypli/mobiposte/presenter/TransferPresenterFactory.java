/*
 * Dagger factory that holds a PaymentApi provider and a SyncApi provider. It builds a new
 * TransferPresenter on every get.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.RegisterView;
import tn.anypli.mobiposte.repository.PaymentApi;
import tn.anypli.mobiposte.repository.SyncApi;

public final class TransferPresenterFactory<V extends RegisterView> implements Factory<TransferPresenter<V>> {

    private final Provider<PaymentApi> transferRepositoryProvider;

    private final Provider<SyncApi> sessionRepositoryProvider;

    public TransferPresenterFactory(Provider<PaymentApi> transferRepositoryProvider, Provider<SyncApi> sessionRepositoryProvider) {
        this.transferRepositoryProvider = transferRepositoryProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    public static <V extends RegisterView> TransferPresenterFactory<V> create(Provider<PaymentApi> transferRepositoryProvider, Provider<SyncApi> sessionRepositoryProvider) {
        return new TransferPresenterFactory<>(transferRepositoryProvider, sessionRepositoryProvider);
    }

    @Override
    public TransferPresenter<V> get() {
        // Each provider is queried once per presenter, in constructor order: the transfer
        // repository first, then the session repository. Swapping them would not compile, because
        // their types differ.
        return new TransferPresenter<>(transferRepositoryProvider.get(), sessionRepositoryProvider.get());
    }
}
