/*
 * Dagger factory that builds a new LoginPresenter on each get(), passing it the ServiceApi its
 * provider returns on that call; create is a static shortcut to the constructor that keeps the
 * view type parameter.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.MessageView;
import tn.anypli.mobiposte.repository.ServiceApi;

public final class PresenterFactory<V extends MessageView> implements Factory<LoginPresenter<V>>{

    private final Provider<ServiceApi> loginServiceProvider;

    public  PresenterFactory(Provider<ServiceApi> loginServiceProvider) {

        this.loginServiceProvider = loginServiceProvider;
    }

    @Override
    public  LoginPresenter<V> get() {
        return new  LoginPresenter<>(loginServiceProvider.get())  ;
    }
    public static <V extends MessageView> PresenterFactory<V> create(Provider<ServiceApi> loginServiceProvider) {
        return new PresenterFactory<>(loginServiceProvider);
    }

}
