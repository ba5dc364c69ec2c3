/*
 * Dagger factory for PinPresenter with any ClearableView type. On every call, get() takes a
 * SyncApi from its provider and builds a new presenter with it. The static create() only wraps the
 * provider and does not call it.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.repository.SyncApi;
import tn.anypli.mobiposte.contract.ClearableView;

public final class PinPresenterFactory<V extends ClearableView>
        implements Factory<PinPresenter<V>> {
    private final Provider<SyncApi> repositoryProvider;

    public PinPresenterFactory(Provider<SyncApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PinPresenter<V> get() {
        return new PinPresenter<V>(repositoryProvider.get());
    }

    public static <V extends ClearableView> PinPresenterFactory<V> create(
            Provider<SyncApi> repositoryProvider) {
        return new PinPresenterFactory<V>(repositoryProvider);
    }
}
