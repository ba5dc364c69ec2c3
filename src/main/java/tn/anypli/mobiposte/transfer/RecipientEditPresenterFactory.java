/*
 * Dagger-style factory in which each get() builds a new RecipientEditPresenter with a CartApi
 * taken from the stored provider at that moment, so presenters are not shared. The static create
 * method only wraps the constructor.
 */
package tn.anypli.mobiposte.transfer;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ParcelView;
import tn.anypli.mobiposte.repository.CartApi;

public final class RecipientEditPresenterFactory<V extends ParcelView> implements Factory<RecipientEditPresenter<V>> {
    private final Provider<CartApi> manager;

    public RecipientEditPresenterFactory(Provider<CartApi> providerManager) {
        manager = providerManager;
    }

    @Override
    public RecipientEditPresenter<V> get() {
        return new RecipientEditPresenter<V>(manager.get());
    }

    public static <V extends ParcelView> RecipientEditPresenterFactory<V> create(Provider<CartApi> providerManager) {
        return new RecipientEditPresenterFactory<V>(providerManager);
    }
}
