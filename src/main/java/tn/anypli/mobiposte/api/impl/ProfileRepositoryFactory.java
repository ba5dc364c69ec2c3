/*
 * Builds profile repositories for injection from providers of the API service, the database and
 * the preferences store. create only stores the providers. get makes a new repository on each
 * call.
 */
package tn.anypli.mobiposte.api.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.repository.ServiceMembersInjector;
import tn.anypli.mobiposte.util.ApiRepository;

public final class ProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MobiPosteDatabase> databaseProvider;

  private final Provider<ApiRepository> preferencesProvider;

  public ProfileRepositoryFactory(Provider<ApiService> apiServiceProvider,
      Provider<MobiPosteDatabase> databaseProvider,
      Provider<ApiRepository> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static ProfileRepositoryFactory create(Provider<ApiService> apiServiceProvider,
      Provider<MobiPosteDatabase> databaseProvider,
      Provider<ApiRepository> preferencesProvider) {
    return new ProfileRepositoryFactory(apiServiceProvider, databaseProvider, preferencesProvider);
  }

  @Override
  public ProfileRepository get() {
    ProfileRepository instance = new ProfileRepository(apiServiceProvider.get(), databaseProvider.get(), preferencesProvider.get());
    // After the constructor has received one value from each provider, the member injector sets
    // all three dependencies again. Each provider's get is therefore called twice for every
    // instance.
    ServiceMembersInjector.injectApi(instance, apiServiceProvider.get());
    ServiceMembersInjector.injectPrefs(instance, preferencesProvider.get());
    ServiceMembersInjector.injectDatabase(instance, databaseProvider.get());
    return instance;
  }
}
