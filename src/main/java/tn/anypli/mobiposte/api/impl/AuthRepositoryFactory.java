/*
 * Builds auth repositories for injection from providers of the API service, the database and the
 * preferences store. create only stores the three providers. get makes a new repository on each
 * call and then runs it through the member injector. newInstance builds one directly from ready
 * objects.
 */
package tn.anypli.mobiposte.api.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.repository.ServiceMembersInjector;
import tn.anypli.mobiposte.util.ApiRepository;

public final class AuthRepositoryFactory implements Factory<AuthRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MobiPosteDatabase> databaseProvider;

  private final Provider<ApiRepository> preferencesProvider;

  public AuthRepositoryFactory(Provider<ApiService> apiServiceProvider,
      Provider<MobiPosteDatabase> databaseProvider,
      Provider<ApiRepository> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static AuthRepositoryFactory create(Provider<ApiService> apiServiceProvider,
      Provider<MobiPosteDatabase> databaseProvider,
      Provider<ApiRepository> preferencesProvider) {
    return new AuthRepositoryFactory(apiServiceProvider, databaseProvider, preferencesProvider);
  }

  /**
   * Unlike get, this only calls the constructor. It skips the member injector and needs no
   * providers, so the caller supplies all three objects.
   */
  public static AuthRepository newInstance(ApiService apiService, MobiPosteDatabase db,
      ApiRepository prefs) {
    return new AuthRepository(apiService, db, prefs);
  }

  @Override
  public AuthRepository get() {
    AuthRepository instance = new AuthRepository(apiServiceProvider.get(), databaseProvider.get(), preferencesProvider.get());
    // Each dependency is set a second time after construction. This means each provider's get runs
    // twice for every instance made by this method.
    ServiceMembersInjector.injectApi(instance, apiServiceProvider.get());
    ServiceMembersInjector.injectPrefs(instance, preferencesProvider.get());
    ServiceMembersInjector.injectDatabase(instance, databaseProvider.get());
    return instance;
  }
}
