/*
 * Dagger factory for QrPaymentPresenter2 with any CartView type. It holds one provider for
 * AccountApi and one for ServiceApi. On every get(), it draws one instance from each and passes
 * them to a newly built presenter. The static create() wraps the two providers without calling
 * them.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.repository.AccountApi;
import tn.anypli.mobiposte.repository.ServiceApi;
import tn.anypli.mobiposte.contract.CartView;

public final class QrPaymentPresenterFactory2<V extends CartView>
        implements Factory<QrPaymentPresenter2<V>> {
    private final Provider<AccountApi> accountApiProvider;
    private final Provider<ServiceApi> serviceApiProvider;

    public QrPaymentPresenterFactory2(Provider<AccountApi> accountApiProvider, Provider<ServiceApi> serviceApiProvider) {
        this.accountApiProvider = accountApiProvider;
        this.serviceApiProvider = serviceApiProvider;
    }

    @Override
    public QrPaymentPresenter2<V> get() {
        // The argument order matches the constructor: AccountApi becomes the repository and
        // ServiceApi the sessionStore.
        return new QrPaymentPresenter2<V>(accountApiProvider.get(), serviceApiProvider.get());
    }

    public static <V extends CartView> QrPaymentPresenterFactory2<V> create(
            Provider<AccountApi> accountApiProvider, Provider<ServiceApi> serviceApiProvider) {
        return new QrPaymentPresenterFactory2<V>(accountApiProvider, serviceApiProvider);
    }
}
