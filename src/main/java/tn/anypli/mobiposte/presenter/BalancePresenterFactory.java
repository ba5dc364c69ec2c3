/*
 * Dagger factory that builds a new BalancePresenter on each get call, pulling the UserService and
 * AuthApi instances from their providers at that moment. The type parameter V only passes through
 * to the presenter, so one factory class serves any MainScreenView subtype.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.repository.AuthApi;
import tn.anypli.mobiposte.repository.UserService;
import tn.anypli.mobiposte.contract.MainScreenView;

public final class BalancePresenterFactory<V extends MainScreenView> implements Factory<BalancePresenter<V>> {

    private final Provider<UserService> balanceRepositoryProvider;

    private final Provider<AuthApi> fcmTokenRepositoryProvider;

    public BalancePresenterFactory(
            Provider<UserService> balanceRepositoryProvider,
            Provider<AuthApi> fcmTokenRepositoryProvider) {
        this.balanceRepositoryProvider = balanceRepositoryProvider;
        this.fcmTokenRepositoryProvider = fcmTokenRepositoryProvider;
    }

    public static <V extends MainScreenView> BalancePresenterFactory<V> create(
            Provider<UserService> balanceRepositoryProvider,
            Provider<AuthApi> fcmTokenRepositoryProvider) {
        return new BalancePresenterFactory<>(balanceRepositoryProvider,
                fcmTokenRepositoryProvider);
    }

    @Override
    public BalancePresenter<V> get() {
        // Nothing is cached here: each call creates a separate presenter with its own disposables,
        // and the providers are queried afresh, so scoping depends on how they were bound.
        return new BalancePresenter<>(balanceRepositoryProvider.get(), fcmTokenRepositoryProvider.get());
    }
}
