/*
 * Dagger factory that builds a new MessagesPresenter on each get() call, pulling a fresh OrderApi
 * from the injected provider every time. create is a static wrapper around the constructor, and
 * the view type V is fixed by the caller.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.InvoiceView2;
import tn.anypli.mobiposte.repository.OrderApi;

public final class CardPresenterFactory<V extends InvoiceView2> implements Factory<MessagesPresenter<V>> {
    private final Provider<OrderApi> dependencyProvider;

    public CardPresenterFactory(Provider<OrderApi> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static <V extends InvoiceView2> CardPresenterFactory<V> create(
            Provider<OrderApi> dependencyProvider) {
        return new CardPresenterFactory<V>(dependencyProvider);
    }

    @Override
    public MessagesPresenter<V> get() {
        return new MessagesPresenter<V>(dependencyProvider.get());
    }
}
