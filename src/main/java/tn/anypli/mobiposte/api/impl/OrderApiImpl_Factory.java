/*
 * Creates a fresh OrderApiImpl on every get() from three stored providers for the service,
 * database and preferences. The constructor receives one set of provider values, and
 * ServiceMembersInjector then writes a second set into the same fields.
 */
package tn.anypli.mobiposte.api.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.repository.ServiceMembersInjector;
import tn.anypli.mobiposte.util.ApiRepository;

public final class OrderApiImpl_Factory implements Factory<OrderApiImpl> {

    /**
     * Kept as providers, so nothing is resolved until get() is called.
     */
    private final Provider<ApiService> apiProvider;
    private final Provider<MobiPosteDatabase> databaseProvider;
    private final Provider<ApiRepository> prefsProvider;


    public OrderApiImpl_Factory(Provider<ApiService> apiProvider,
                                Provider<MobiPosteDatabase> databaseProvider,
                                Provider<ApiRepository> prefsProvider) {
        this.apiProvider = apiProvider;
        this.databaseProvider = databaseProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public OrderApiImpl get() {
        OrderApiImpl orderApi = new OrderApiImpl(apiProvider.get(),databaseProvider.get(), prefsProvider.get());
        // Each injector call asks its provider again and replaces what the constructor stored;
        // where providers return new objects, the instance keeps these later ones.
        ServiceMembersInjector.injectApi(orderApi,apiProvider.get());
        ServiceMembersInjector.injectPrefs(orderApi,prefsProvider.get());
        ServiceMembersInjector.injectDatabase(orderApi,databaseProvider.get());
        return orderApi;
    }

    public static OrderApiImpl_Factory create(Provider<ApiService> apiProvider,
                                              Provider<MobiPosteDatabase> databaseProvider,
                                              Provider<ApiRepository> prefsProvider) {
        return new OrderApiImpl_Factory(apiProvider, databaseProvider, prefsProvider);
    }
}
