/*
 * Dagger factory that builds a new RechargeCardPresenter on each get(). It asks the provider for a
 * ServiceApi every time, so each presenter receives whatever instance the provider's scope yields.
 * create is a static alternative to the constructor.
 */
package tn.anypli.mobiposte.pinconfirm;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ConfirmationView;
import tn.anypli.mobiposte.repository.ServiceApi;

public final class RechargeCardPresenterFactory<V extends ConfirmationView>
        implements Factory<RechargeCardPresenter<V>> {

    private final Provider<ServiceApi> provider;

    public RechargeCardPresenterFactory(Provider<ServiceApi> provider) {
        this.provider = provider;
    }

    public static <V extends ConfirmationView> RechargeCardPresenterFactory<V> create(Provider<ServiceApi> provider) {
        return new RechargeCardPresenterFactory<V>(provider);
    }

    @Override
    public RechargeCardPresenter<V> get() {
        return new RechargeCardPresenter<V>(provider.get());
    }

}
