/*
 * Dagger factory for PhonePresenter with any ReportView type. On every call, get() takes a SyncApi
 * from its provider and builds a new presenter with it. The static create() only wraps the
 * provider and does not call it.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.repository.SyncApi;
import tn.anypli.mobiposte.contract.ReportView;

public final class PhonePresenterFactory<V extends ReportView>
        implements Factory<PhonePresenter<V>> {
    private final Provider<SyncApi> repositoryProvider;

    public PhonePresenterFactory(Provider<SyncApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PhonePresenter<V> get() {
        return new PhonePresenter<V>(repositoryProvider.get());
    }

    public static <V extends ReportView> PhonePresenterFactory<V> create(
            Provider<SyncApi> repositoryProvider) {
        return new PhonePresenterFactory<V>(repositoryProvider);
    }
}
