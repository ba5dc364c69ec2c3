/*
 * Dagger factory that builds a new RegisterPresenter on each get(), passing the ServiceApi the
 * provider returns at that moment. create is a static alternative to the constructor, with the
 * view type inferred.
 */
package tn.anypli.mobiposte.pinconfirm;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ReceiptView;
import tn.anypli.mobiposte.repository.ServiceApi;

public final class RegisterPresenterFactory<V extends ReceiptView>
        implements Factory<RegisterPresenter<V>> {

    private final Provider<ServiceApi> provider;

    public RegisterPresenterFactory(Provider<ServiceApi> provider) {
        this.provider = provider;
    }

    public static <V extends ReceiptView> RegisterPresenterFactory<V> create(Provider<ServiceApi> provider) {
        return new RegisterPresenterFactory<V>(provider);
    }

    @Override
    public RegisterPresenter<V> get() {
        return new RegisterPresenter<V>(provider.get());
    }

}
