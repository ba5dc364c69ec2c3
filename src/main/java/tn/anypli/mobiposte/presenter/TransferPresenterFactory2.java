/*
 * Dagger factory creating a new TransferPresenter2 per get(), using a ProductApi and a SyncApi
 * taken from their providers at call time. create is a static shorthand for the constructor with
 * the type parameter inferred.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.SupportView;
import tn.anypli.mobiposte.repository.ProductApi;
import tn.anypli.mobiposte.repository.SyncApi;

public final class TransferPresenterFactory2<V extends SupportView>
        implements Factory<TransferPresenter2<V>> {
    private final Provider<ProductApi> transferServiceProvider;
    private final Provider<SyncApi> sessionProvider;

    public TransferPresenterFactory2(
            Provider<ProductApi> transferServiceProvider,
            Provider<SyncApi> sessionProvider
    ) {
        this.transferServiceProvider = transferServiceProvider;
        this.sessionProvider = sessionProvider;
    }

    public static <V extends SupportView> TransferPresenterFactory2<V> create(
            Provider<ProductApi> transferServiceProvider,
            Provider<SyncApi> sessionProvider
    ) {
        return new TransferPresenterFactory2<>(transferServiceProvider, sessionProvider);
    }

    @Override
    public TransferPresenter2<V> get() {
        // Argument order must match the presenter constructor: ProductApi first, then SyncApi.
        return new TransferPresenter2<>(transferServiceProvider.get(), sessionProvider.get());
    }

}
