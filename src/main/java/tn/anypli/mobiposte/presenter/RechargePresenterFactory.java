/*
 * Dagger factory that keeps a SyncApi provider and builds a new RechargePresenter on each get.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.NoteView;
import tn.anypli.mobiposte.repository.SyncApi;

public final class RechargePresenterFactory<V extends NoteView> implements Factory<RechargePresenter<V>> {

    private final Provider<SyncApi> repositoryProvider;

    public RechargePresenterFactory(Provider<SyncApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static <V extends NoteView> RechargePresenterFactory<V> create(Provider<SyncApi> repositoryProvider) {
        return new RechargePresenterFactory<>(repositoryProvider);
    }

    @Override
    public RechargePresenter<V> get() {
        // The provider is asked for a SyncApi once per presenter, at construction time.
        return new RechargePresenter<>(repositoryProvider.get());
    }
}
