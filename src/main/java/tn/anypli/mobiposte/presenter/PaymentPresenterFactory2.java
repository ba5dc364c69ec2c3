/*
 * Dagger factory that returns a new InfoPresenter2 on each get(). It is built from a ServiceApi
 * and a UserService fetched from their providers at call time. create wraps the constructor with
 * the type parameter inferred.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.LoginView;
import tn.anypli.mobiposte.repository.ServiceApi;
import tn.anypli.mobiposte.repository.UserService;

public final class PaymentPresenterFactory2<V extends LoginView>
        implements Factory<InfoPresenter2<V>> {
    private final Provider<ServiceApi> serviceProvider;
    private final Provider<UserService> sessionProvider;

    public PaymentPresenterFactory2(
            Provider<ServiceApi> serviceProvider, Provider<UserService> sessionProvider) {
        this.serviceProvider = serviceProvider;
        this.sessionProvider = sessionProvider;
    }

    public static <V extends LoginView> PaymentPresenterFactory2<V> create(
            Provider<ServiceApi> serviceProvider, Provider<UserService> sessionProvider) {
        return new PaymentPresenterFactory2<>(serviceProvider, sessionProvider);
    }

    @Override
    public InfoPresenter2<V> get() {
        // Argument order follows the fields: ServiceApi first, then UserService.
        return new InfoPresenter2<>(
                serviceProvider.get(), sessionProvider.get());
    }


}
