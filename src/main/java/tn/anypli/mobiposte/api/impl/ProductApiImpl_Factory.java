/*
 * Supplies ProductApiImpl objects to the dependency graph, building a new one on each get() call
 * from the service, database and preferences providers. Construction happens first, and the three
 * injector calls then rewrite the fields.
 */
package tn.anypli.mobiposte.api.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.repository.ServiceMembersInjector;
import tn.anypli.mobiposte.util.ApiRepository;

public final class ProductApiImpl_Factory implements Factory<ProductApiImpl> {

    /**
     * Kept unresolved; get() reads them each time it runs.
     */
    private final Provider<ApiService> apiProvider;
    private final Provider<MobiPosteDatabase> databaseProvider;
    private final Provider<ApiRepository> prefsProvider;


    public ProductApiImpl_Factory(Provider<ApiService> apiProvider,
                                  Provider<MobiPosteDatabase> databaseProvider,
                                  Provider<ApiRepository> prefsProvider) {
        this.apiProvider = apiProvider;
        this.databaseProvider = databaseProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public ProductApiImpl get() {
        ProductApiImpl productApi = new ProductApiImpl(apiProvider.get(),databaseProvider.get(), prefsProvider.get());
        // Overwrites the constructor's values with fresh results from each provider, so what the
        // object holds after get() returns comes from these calls.
        ServiceMembersInjector.injectApi(productApi,apiProvider.get());
        ServiceMembersInjector.injectPrefs(productApi,prefsProvider.get());
        ServiceMembersInjector.injectDatabase(productApi,databaseProvider.get());
        return productApi;
    }

    /**
     * Static equivalent of the constructor, taking the same three providers.
     */
    public static ProductApiImpl_Factory create(Provider<ApiService> apiProvider,
                                                Provider<MobiPosteDatabase> databaseProvider,
                                                Provider<ApiRepository> prefsProvider) {
        return new ProductApiImpl_Factory(apiProvider, databaseProvider, prefsProvider);
    }
}
