/*
 * Builds account statement repositories for injection from three providers: the API service, the
 * database and the preferences store. The static create method only stores the providers. The
 * building happens in get, which makes a new repository on every call.
 */
package tn.anypli.mobiposte.api.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.repository.ServiceMembersInjector;
import tn.anypli.mobiposte.util.ApiRepository;

public final class AccountStatementRepositoryFactory implements Factory<AccountStatementRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MobiPosteDatabase> databaseProvider;

  private final Provider<ApiRepository> preferencesProvider;

  public AccountStatementRepositoryFactory(Provider<ApiService> apiServiceProvider,
      Provider<MobiPosteDatabase> databaseProvider,
      Provider<ApiRepository> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static AccountStatementRepositoryFactory create(Provider<ApiService> apiServiceProvider,
      Provider<MobiPosteDatabase> databaseProvider,
      Provider<ApiRepository> preferencesProvider) {
    return new AccountStatementRepositoryFactory(apiServiceProvider, databaseProvider, preferencesProvider);
  }

  @Override
  public AccountStatementRepository get() {
    // The constructor receives one value from each provider.
    AccountStatementRepository instance = new AccountStatementRepository(apiServiceProvider.get(), databaseProvider.get(), preferencesProvider.get());
    // The member injector then sets the same three dependencies again. Each provider's get is
    // therefore called twice per instance, once for the constructor and once for these calls.
    ServiceMembersInjector.injectApi(instance, apiServiceProvider.get());
    ServiceMembersInjector.injectPrefs(instance, preferencesProvider.get());
    ServiceMembersInjector.injectDatabase(instance, databaseProvider.get());
    return instance;
  }
}
