/*
 * Dagger factory that builds an AccountListPresenter for any HomeView type. On each call, get()
 * takes a repository from its provider and passes it to a newly built presenter. The static
 * create() wraps a provider in a factory and lets the view type be inferred.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.api.impl.AccountStatementRepository;
import tn.anypli.mobiposte.contract.HomeView;

public final class AccountListPresenterFactory<V extends HomeView>
        implements Factory<AccountListPresenter<V>> {
    private final Provider<AccountStatementRepository> repositoryProvider;

    public AccountListPresenterFactory(Provider<AccountStatementRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AccountListPresenter<V> get() {
        return new AccountListPresenter<V>(repositoryProvider.get());
    }

    public static <V extends HomeView> AccountListPresenterFactory<V> create(
            Provider<AccountStatementRepository> repositoryProvider) {
        return new AccountListPresenterFactory<V>(repositoryProvider);
    }
}
