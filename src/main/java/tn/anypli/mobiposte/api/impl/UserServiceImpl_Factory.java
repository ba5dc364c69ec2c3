/*
 * Produces UserServiceImpl instances for injection: each get() builds a new object from the
 * service, database and preferences providers, then sets its fields again through
 * ServiceMembersInjector.
 */
package tn.anypli.mobiposte.api.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.repository.ServiceMembersInjector;
import tn.anypli.mobiposte.util.ApiRepository;

public final class UserServiceImpl_Factory implements Factory<UserServiceImpl> {

    private final Provider<ApiService> apiProvider;
    private final Provider<MobiPosteDatabase> databaseProvider;
    private final Provider<ApiRepository> prefsProvider;


    public UserServiceImpl_Factory(Provider<ApiService> apiProvider,
                                   Provider<MobiPosteDatabase> databaseProvider,
                                   Provider<ApiRepository> prefsProvider) {
        this.apiProvider = apiProvider;
        this.databaseProvider = databaseProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public UserServiceImpl get() {
        // Each provider is read once here for the constructor and once more for each injector call
        // below, six reads in total.
        UserServiceImpl userService = new UserServiceImpl(apiProvider.get(),databaseProvider.get(), prefsProvider.get());
        // Runs after construction, so these values replace the ones the constructor assigned.
        ServiceMembersInjector.injectApi(userService,apiProvider.get());
        ServiceMembersInjector.injectPrefs(userService,prefsProvider.get());
        ServiceMembersInjector.injectDatabase(userService,databaseProvider.get());
        return userService;
    }

    /**
     * Static shortcut that returns a new factory over the same providers.
     */
    public static UserServiceImpl_Factory create(Provider<ApiService> apiProvider,
                                                 Provider<MobiPosteDatabase> databaseProvider,
                                                 Provider<ApiRepository> prefsProvider) {
        return new UserServiceImpl_Factory(apiProvider, databaseProvider, prefsProvider);
    }
}
