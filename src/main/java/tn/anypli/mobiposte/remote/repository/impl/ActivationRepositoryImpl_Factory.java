/*
 * Builds SessionRepository instances for dependency injection. create() wraps providers for the
 * ApiService, database and preferences, and get() takes a value from each for the constructor. It
 * then takes a value again from each for ServiceMembersInjector's injectApi, injectPrefs and
 * injectDatabase. newInstance() calls only the constructor, so objects it returns have no member
 * injection applied.
 */
package tn.anypli.mobiposte.remote.repository.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.api.impl.SessionRepository;
import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.repository.ServiceMembersInjector;
import tn.anypli.mobiposte.util.ApiRepository;

/**
 * Produces a new SessionRepository on each get(), with member injection applied after construction.
 */
public final class ActivationRepositoryImpl_Factory implements Factory<SessionRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MobiPosteDatabase> databaseProvider;

  private final Provider<ApiRepository> preferencesProvider;

  public ActivationRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<MobiPosteDatabase> databaseProvider,
      Provider<ApiRepository> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static ActivationRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<MobiPosteDatabase> databaseProvider,
      Provider<ApiRepository> preferencesProvider) {
    return new ActivationRepositoryImpl_Factory(apiServiceProvider, databaseProvider, preferencesProvider);
  }

  public static SessionRepository newInstance(ApiService apiService, MobiPosteDatabase db,
      ApiRepository prefs) {
    return new SessionRepository(apiService, db, prefs);
  }

  @Override
  public SessionRepository get() {
    // Constructor arguments are taken in api, database, prefs order; each provider is queried
    // again below, so with an unscoped provider the injected value may differ from this one.
    SessionRepository instance = new SessionRepository(apiServiceProvider.get(), databaseProvider.get(), preferencesProvider.get());
    // The three injector calls always follow construction, in the order api, prefs, database;
    // get() returns only after all three have run.
    ServiceMembersInjector.injectApi(instance, apiServiceProvider.get());
    ServiceMembersInjector.injectPrefs(instance, preferencesProvider.get());
    ServiceMembersInjector.injectDatabase(instance, databaseProvider.get());
    return instance;
  }
}
