/*
 * Dagger factory that builds a new PaymentPresenter on each get(), taking a RecipientApi and a
 * SyncApi from their providers at that moment, so each presenter gets whatever instances the
 * providers hand out on that call. create is a static shortcut to the constructor that keeps the
 * view type parameter.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ClearableView2;
import tn.anypli.mobiposte.repository.RecipientApi;
import tn.anypli.mobiposte.repository.SyncApi;

public final class PaymentPresenterFactory<V extends ClearableView2> implements Factory<PaymentPresenter<V>>{
    private final Provider<RecipientApi> serviceProvider;
    private final Provider<SyncApi> settingsProvider;

    public PaymentPresenterFactory(Provider<RecipientApi> serviceProvider, Provider<SyncApi> settingsProvider) {

        this.serviceProvider = serviceProvider;
        this.settingsProvider = settingsProvider;
    }
    @Override
    public PaymentPresenter<V> get() {
        return new PaymentPresenter<>(serviceProvider.get(), settingsProvider.get());
    }

    public static <V extends ClearableView2 > PaymentPresenterFactory<V> create(Provider<RecipientApi> serviceProvider, Provider<SyncApi> settingsProvider) {
        return new PaymentPresenterFactory<>(serviceProvider, settingsProvider);
    }

}
