/*
 * Dagger-style factory holding one provider each for CartApi, SyncApi and ProductApi. On every
 * get() call it pulls a value from each provider and passes them, in constructor order, to a new
 * TransferPresenter, so no presenter is reused. The static create method only wraps the
 * constructor, and the providers stay fixed for the factory's lifetime.
 */
package tn.anypli.mobiposte.transfer;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ShipmentView;
import tn.anypli.mobiposte.repository.CartApi;
import tn.anypli.mobiposte.repository.ProductApi;
import tn.anypli.mobiposte.repository.SyncApi;

public final class TransferPresenterFactory<V extends ShipmentView> implements Factory<TransferPresenter<V>> {
    private final Provider<CartApi> manager;
    private final Provider<SyncApi> prefs;
    private final Provider<ProductApi> transferRepo;

    public TransferPresenterFactory(Provider<CartApi> providerManager, Provider<SyncApi> providerPrefs, Provider<ProductApi> providerTransferRepo) {
        manager = providerManager;
        prefs = providerPrefs;
        transferRepo = providerTransferRepo;
    }

    @Override
    public TransferPresenter<V> get() {
        return new TransferPresenter<V>(manager.get(), prefs.get(), transferRepo.get());
    }

    public static <V extends ShipmentView> TransferPresenterFactory<V> create(Provider<CartApi> providerManager, Provider<SyncApi> providerPrefs, Provider<ProductApi> providerTransferRepo) {
        return new TransferPresenterFactory<V>(providerManager, providerPrefs, providerTransferRepo);
    }
}
