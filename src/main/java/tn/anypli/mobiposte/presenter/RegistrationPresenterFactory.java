/*
 * Dagger factory that holds two providers, one for ServiceApi and one for SyncApi. It builds a new
 * RegistrationPresenter on every get.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.PaymentView;
import tn.anypli.mobiposte.repository.ServiceApi;
import tn.anypli.mobiposte.repository.SyncApi;

public final class RegistrationPresenterFactory<V extends PaymentView> implements Factory<RegistrationPresenter<V>> {

    private final Provider<ServiceApi> registrationRepositoryProvider;

    private final Provider<SyncApi> sessionRepositoryProvider;

    public RegistrationPresenterFactory(Provider<ServiceApi> registrationRepositoryProvider, Provider<SyncApi> sessionRepositoryProvider) {
        this.registrationRepositoryProvider = registrationRepositoryProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    public static <V extends PaymentView> RegistrationPresenterFactory<V> create(Provider<ServiceApi> registrationRepositoryProvider, Provider<SyncApi> sessionRepositoryProvider) {
        return new RegistrationPresenterFactory<>(registrationRepositoryProvider, sessionRepositoryProvider);
    }

    @Override
    public RegistrationPresenter<V> get() {
        // Both providers are queried once per presenter. The order must match the constructor: the
        // registration repository first, then the session repository.
        return new RegistrationPresenter<>(registrationRepositoryProvider.get(), sessionRepositoryProvider.get());
    }
}
