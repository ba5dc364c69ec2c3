/*
 * Dagger factory that returns a new StatementPresenter on each get(), built with whatever
 * AccountStatementRepository its provider yields at that moment. create is a static wrapper around
 * the constructor, and V is fixed by the caller's view type.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.SettingsView;
import tn.anypli.mobiposte.api.impl.AccountStatementRepository;

public final class SettingsPresenterFactory<V extends SettingsView>
        implements Factory<StatementPresenter<V>> {
    private final Provider<AccountStatementRepository> settingsServiceProvider;

    public SettingsPresenterFactory(Provider<AccountStatementRepository> settingsServiceProvider) {
        this.settingsServiceProvider = settingsServiceProvider;
    }

    public static <V extends SettingsView> SettingsPresenterFactory<V> create(
            Provider<AccountStatementRepository> settingsServiceProvider) {
        return new SettingsPresenterFactory<V>(settingsServiceProvider);
    }

    @Override
    public StatementPresenter<V> get() {
        return new StatementPresenter<V>(settingsServiceProvider.get());
    }
}
