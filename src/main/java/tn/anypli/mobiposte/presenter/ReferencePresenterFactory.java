/*
 * Dagger factory that builds a new ReferencePresenter on each get(), handing it the
 * InvoiceRepository its provider returns on that call; create is a static shortcut to the
 * constructor.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.InvoiceView;
import tn.anypli.mobiposte.api.impl.InvoiceRepository;

public final class ReferencePresenterFactory<V extends InvoiceView> implements Factory<ReferencePresenter<V>>{

    private final Provider<InvoiceRepository> apiProvider;

    public  ReferencePresenterFactory(Provider<InvoiceRepository> apiProvider) {

        this.apiProvider = apiProvider;
    }

    @Override
    public  ReferencePresenter<V> get() {
        return new  ReferencePresenter<>(apiProvider.get())  ;
    }
    public static <V extends  InvoiceView> ReferencePresenterFactory<V> create(Provider<InvoiceRepository> apiProvider) {
        return new ReferencePresenterFactory<>(apiProvider);
    }

}
