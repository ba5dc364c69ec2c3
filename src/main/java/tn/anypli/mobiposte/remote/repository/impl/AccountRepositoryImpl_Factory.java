/*
 * Builds RefundRepository instances for dependency injection. create() wraps three providers, and
 * get() asks them for the ApiService, database and preferences and calls the constructor. It then
 * passes the same kinds of values again to ServiceMembersInjector's injectApi, injectPrefs and
 * injectDatabase. newInstance() only calls the constructor, so objects it makes skip that member
 * injection.
 */
package tn.anypli.mobiposte.remote.repository.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.api.impl.RefundRepository;
import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.repository.ServiceMembersInjector;
import tn.anypli.mobiposte.util.ApiRepository;

/**
 * Produces a new RefundRepository on each get(), with member injection applied after construction.
 */
public final class AccountRepositoryImpl_Factory implements Factory<RefundRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MobiPosteDatabase> databaseProvider;

  private final Provider<ApiRepository> preferencesProvider;

  public AccountRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<MobiPosteDatabase> databaseProvider,
      Provider<ApiRepository> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static AccountRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<MobiPosteDatabase> databaseProvider,
      Provider<ApiRepository> preferencesProvider) {
    return new AccountRepositoryImpl_Factory(apiServiceProvider, databaseProvider, preferencesProvider);
  }

  public static RefundRepository newInstance(ApiService apiService, MobiPosteDatabase db,
      ApiRepository prefs) {
    return new RefundRepository(apiService, db, prefs);
  }

  @Override
  public RefundRepository get() {
    // Each provider is asked twice per get(), once for the constructor and once for its injector
    // call, so an unscoped provider may hand over two different objects.
    RefundRepository instance = new RefundRepository(apiServiceProvider.get(), databaseProvider.get(), preferencesProvider.get());
    // The injector calls run only after the constructor returns, in the order api, prefs,
    // database, which differs from the constructor's api, db, prefs order.
    ServiceMembersInjector.injectApi(instance, apiServiceProvider.get());
    ServiceMembersInjector.injectPrefs(instance, preferencesProvider.get());
    ServiceMembersInjector.injectDatabase(instance, databaseProvider.get());
    return instance;
  }
}
