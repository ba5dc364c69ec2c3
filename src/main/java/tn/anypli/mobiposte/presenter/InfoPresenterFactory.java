/*
 * Dagger factory that creates a new InfoPresenter on each get call, using the ProfileRepository
 * the provider returns at that time.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.api.impl.ProfileRepository;
import tn.anypli.mobiposte.contract.RecipientView;

public final class InfoPresenterFactory<V extends RecipientView> implements Factory<InfoPresenter<V>> {

    private final Provider<ProfileRepository> infoRepositoryProvider;

    public InfoPresenterFactory(Provider<ProfileRepository> infoRepositoryProvider) {
        this.infoRepositoryProvider = infoRepositoryProvider;
    }

    public static <V extends RecipientView> InfoPresenterFactory<V> create(Provider<ProfileRepository> infoRepositoryProvider) {
        return new InfoPresenterFactory<>(infoRepositoryProvider);
    }

    @Override
    public InfoPresenter<V> get() {
        // Each call yields a separate presenter with its own disposables; nothing is shared
        // between calls here.
        return new InfoPresenter<>(infoRepositoryProvider.get());
    }
}
