/*
 * Implements PushComponent by giving a PushListenerService an AuthRepository and an ApiRepository
 * taken from a supplied AppComponent. Nothing is cached, so every inject call asks the
 * AppComponent again for each value and builds a new AuthRepository. That repository receives its
 * three values twice: once as arguments to newInstance and again through ServiceMembersInjector.
 * One inject therefore makes two provideCache, two provideDatabase and three provideRepository
 * calls, and any null among them throws NullPointerException.
 */
package tn.anypli.mobiposte.component;

import dagger.internal.Preconditions;

import tn.anypli.mobiposte.repository.ServiceMembersInjector;
import tn.anypli.mobiposte.api.impl.AuthRepository;
import tn.anypli.mobiposte.api.impl.AuthRepositoryFactory;
import tn.anypli.mobiposte.push.PushListenerService;
import tn.anypli.mobiposte.push.PushListenerService_MembersInjector;

public final class DaggerPushComponent implements PushComponent {
  private AppComponent appComponent;

  /**
   * initialize only stores the AppComponent, so every lookup is deferred until inject.
   */
  private DaggerPushComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  /**
   * The handler is fully built and injected before the token store is set.
   */
  private PushListenerService injectPushListenerService(PushListenerService instance) {
    PushListenerService_MembersInjector.injectApi(instance, createPushHandler());
    PushListenerService_MembersInjector.injectTokenStore(instance, Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AuthRepository createPushHandler() {
    return injectPushHandler(AuthRepositoryFactory.newInstance(
        Preconditions.checkNotNull(appComponent.provideCache(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.provideDatabase(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Sets the api, prefs and database members on the instance newInstance already returned. Each
   * value comes from a fresh AppComponent call.
   */
  private AuthRepository injectPushHandler(AuthRepository instance) {
    ServiceMembersInjector.injectApi(instance, Preconditions.checkNotNull(appComponent.provideCache(), "Cannot return null from a non-@Nullable component method"));
    ServiceMembersInjector.injectPrefs(instance, Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method"));
    ServiceMembersInjector.injectDatabase(instance, Preconditions.checkNotNull(appComponent.provideDatabase(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(PushListenerService target) {
    injectPushListenerService(target);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Only the AppComponent is required. build throws IllegalStateException if it was never set.
     */
    public PushComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPushComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException rather than at build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
