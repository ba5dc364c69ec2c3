/*
 * Dagger factory returning a new SubmitPresenter per get(), built from a ServiceApi fetched from
 * the provider at call time. create wraps the constructor.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.DetailView;
import tn.anypli.mobiposte.repository.ServiceApi;

public final class SubmitPresenterFactory<V extends DetailView>
        implements Factory<SubmitPresenter<V>> {
    private final Provider<ServiceApi> serviceProvider;

    public SubmitPresenterFactory(Provider<ServiceApi> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static <V extends DetailView> SubmitPresenterFactory<V> create(
            Provider<ServiceApi> serviceProvider) {
        return new SubmitPresenterFactory<V>(serviceProvider);
    }

    @Override
    public SubmitPresenter<V> get() {
        return new SubmitPresenter<V>(serviceProvider.get());
    }

}
