/*
 * Dagger factory producing a new ChatPresenter per get(), constructed from an OrderApi fetched
 * from the provider at call time. create wraps the constructor.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.AccountSettingsView;
import tn.anypli.mobiposte.repository.OrderApi;

public final class ServicePresenterFactory<V extends AccountSettingsView>
        implements Factory<ChatPresenter<V>> {
    private final Provider<OrderApi> serviceProvider;

    public ServicePresenterFactory(Provider<OrderApi> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static <V extends AccountSettingsView> ServicePresenterFactory<V> create(
            Provider<OrderApi> serviceProvider) {
        return new ServicePresenterFactory<V>(serviceProvider);
    }

    @Override
    public ChatPresenter<V> get() {
        // The provider is queried on every call rather than once in the constructor.
        return new ChatPresenter<V>(serviceProvider.get());
    }


}
