/*
 * Dagger factory that creates a new RegisterPresenter on each get call, using the ServiceApi the
 * provider returns at that time.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.repository.ServiceApi;
import tn.anypli.mobiposte.contract.ProgressView;

public final class RegisterPresenterFactory<V extends ProgressView> implements Factory<RegisterPresenter<V>> {

    private final Provider<ServiceApi> userRepositoryProvider;

    public RegisterPresenterFactory(Provider<ServiceApi> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static <V extends ProgressView> RegisterPresenterFactory<V> create(Provider<ServiceApi> userRepositoryProvider) {
        return new RegisterPresenterFactory<>(userRepositoryProvider);
    }

    @Override
    public RegisterPresenter<V> get() {
        // No instance is cached; every call yields a presenter with its own disposables.
        return new RegisterPresenter<>(userRepositoryProvider.get());
    }
}
