/*
 * Dagger factory for QrScanPresenter2 with any MenuView type. On every call, get() takes an
 * AccountApi from its provider and builds a new presenter with it. The static create() only wraps
 * the provider and does not call it.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.repository.AccountApi;
import tn.anypli.mobiposte.contract.MenuView;

public final class QrScanPresenterFactory2<V extends MenuView>
        implements Factory<QrScanPresenter2<V>> {
    private final Provider<AccountApi> repositoryProvider;

    public QrScanPresenterFactory2(Provider<AccountApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public QrScanPresenter2<V> get() {
        return new QrScanPresenter2<V>(repositoryProvider.get());
    }

    public static <V extends MenuView> QrScanPresenterFactory2<V> create(
            Provider<AccountApi> repositoryProvider) {
        return new QrScanPresenterFactory2<V>(repositoryProvider);
    }
}
