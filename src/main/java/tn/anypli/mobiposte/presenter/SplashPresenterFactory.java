/*
 * Dagger factory that builds a new SplashPresenter on each get call, passing the ServiceApi used
 * for the stored token and the LookupApi used for the version lookup. Both are pulled from their
 * providers when get runs, so their lifetimes depend on how those providers were bound.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.repository.LookupApi;
import tn.anypli.mobiposte.repository.ServiceApi;
import tn.anypli.mobiposte.contract.StatusView;

public final class SplashPresenterFactory<V extends StatusView> implements Factory<SplashPresenter<V>> {

    private final Provider<ServiceApi> userRepositoryProvider;

    private final Provider<LookupApi> versionRepositoryProvider;

    public SplashPresenterFactory(
            Provider<ServiceApi> userRepositoryProvider,
            Provider<LookupApi> versionRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.versionRepositoryProvider = versionRepositoryProvider;
    }

    public static <V extends StatusView> SplashPresenterFactory<V> create(
            Provider<ServiceApi> userRepositoryProvider,
            Provider<LookupApi> versionRepositoryProvider) {
        return new SplashPresenterFactory<>(userRepositoryProvider,
                versionRepositoryProvider);
    }

    @Override
    public SplashPresenter<V> get() {
        // Argument order matches the presenter constructor, with the token source before the
        // version source.
        return new SplashPresenter<>(userRepositoryProvider.get(), versionRepositoryProvider.get());
    }
}
