/*
 * Hands out GatewayRepository instances for Dagger. create builds the factory from three
 * providers. newInstance builds a repository from ready objects with no member injection. get does
 * both construction and member injection.
 */
package tn.anypli.mobiposte.api.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.repository.ServiceMembersInjector;
import tn.anypli.mobiposte.util.ApiRepository;

/**
 * Produces a new GatewayRepository on each get(), with member injection applied after construction.
 */
public final class GatewayRepositoryFactory implements Factory<GatewayRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MobiPosteDatabase> databaseProvider;

  private final Provider<ApiRepository> preferencesProvider;

  public GatewayRepositoryFactory(Provider<ApiService> apiServiceProvider,
      Provider<MobiPosteDatabase> databaseProvider,
      Provider<ApiRepository> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static GatewayRepositoryFactory create(Provider<ApiService> apiServiceProvider,
      Provider<MobiPosteDatabase> databaseProvider,
      Provider<ApiRepository> preferencesProvider) {
    return new GatewayRepositoryFactory(apiServiceProvider, databaseProvider, preferencesProvider);
  }

  /**
   * A plain constructor call with no ServiceMembersInjector step, unlike get.
   */
  public static GatewayRepository newInstance(ApiService apiService, MobiPosteDatabase db,
      ApiRepository prefs) {
    return new GatewayRepository(apiService, db, prefs);
  }

  @Override
  public GatewayRepository get() {
    // Each provider is asked once for the constructor and again for the injection calls below. The
    // constructor arguments and the injected members therefore come from separate get() calls.
    GatewayRepository instance = new GatewayRepository(apiServiceProvider.get(), databaseProvider.get(), preferencesProvider.get());
    ServiceMembersInjector.injectApi(instance, apiServiceProvider.get());
    ServiceMembersInjector.injectPrefs(instance, preferencesProvider.get());
    ServiceMembersInjector.injectDatabase(instance, databaseProvider.get());
    return instance;
  }
}
