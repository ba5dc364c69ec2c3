/*
 * Dagger-style factory in which get() builds a new RecipientListPresenter on every call, using a
 * CartApi taken from the provider at that moment. The static create method just forwards the
 * provider to the constructor.
 */
package tn.anypli.mobiposte.transfer;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.TransactionListView;
import tn.anypli.mobiposte.repository.CartApi;

public final class RecipientListPresenterFactory<V extends TransactionListView> implements Factory<RecipientListPresenter<V>> {
    private final Provider<CartApi> manager;

    public RecipientListPresenterFactory(Provider<CartApi> providerManager) {
        manager = providerManager;
    }

    @Override
    public RecipientListPresenter<V> get() {
        return new RecipientListPresenter<V>(manager.get());
    }

    public static <V extends TransactionListView> RecipientListPresenterFactory<V> create(Provider<CartApi> providerManager) {
        return new RecipientListPresenterFactory<V>(providerManager);
    }
}
