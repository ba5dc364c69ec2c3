/*
 * Builds AccountApiImpl instances for the dependency graph from three providers: one for the
 * service, one for the database and one for preferences. Each get() call makes a new instance by
 * passing provider values to the constructor, then writes the same fields again through
 * ServiceMembersInjector.
 */
package tn.anypli.mobiposte.api.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.repository.ServiceMembersInjector;
import tn.anypli.mobiposte.util.ApiRepository;

public final class AccountApiImpl_Factory implements Factory<AccountApiImpl> {

    /**
     * Providers are stored unresolved, so values are fetched only when get() runs.
     */
    private final Provider<ApiService> apiProvider;
    private final Provider<MobiPosteDatabase> databaseProvider;
    private final Provider<ApiRepository> prefsProvider;


    public AccountApiImpl_Factory(Provider<ApiService> apiProvider,
                                  Provider<MobiPosteDatabase> databaseProvider,
                                  Provider<ApiRepository> prefsProvider) {
        this.apiProvider = apiProvider;
        this.databaseProvider = databaseProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public AccountApiImpl get() {
        AccountApiImpl accountApiImpl = new AccountApiImpl(apiProvider.get(),databaseProvider.get(), prefsProvider.get());
        // These calls read each provider again and overwrite the fields the constructor set, so
        // the instance ends up holding these second values.
        ServiceMembersInjector.injectApi(accountApiImpl,apiProvider.get());
        ServiceMembersInjector.injectPrefs(accountApiImpl,prefsProvider.get());
        ServiceMembersInjector.injectDatabase(accountApiImpl,databaseProvider.get());
        return accountApiImpl;
    }

    /**
     * Static shortcut that returns a factory over the same three providers.
     */
    public static AccountApiImpl_Factory create(Provider<ApiService> apiProvider,
                                                Provider<MobiPosteDatabase> databaseProvider,
                                                Provider<ApiRepository> prefsProvider) {
        return new AccountApiImpl_Factory(apiProvider, databaseProvider, prefsProvider);
    }
}
