/*
 * Produces LoginPresenter<LoginView> for Dagger by taking an InfoPresenter2<LoginView> from its
 * provider and passing it to ActivityModule.provideLoginPresenter each time get() runs.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.LoginPresenter;
import tn.anypli.mobiposte.contract.LoginView;
import tn.anypli.mobiposte.presenter.InfoPresenter2;

public final class ProvidesLoginPresenterFactory implements Factory<LoginPresenter<LoginView>> {
  private final ActivityModule module;

  /**
   * Fetched again on each get(); this factory holds no instance, so any sharing is decided by the
   * provider's own scope.
   */
  private final Provider<InfoPresenter2<LoginView>> providerProvider;

  public ProvidesLoginPresenterFactory(
      ActivityModule module,
      Provider<InfoPresenter2<LoginView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvidesLoginPresenterFactory create(
      ActivityModule module,
      Provider<InfoPresenter2<LoginView>> providerProvider) {
    return new ProvidesLoginPresenterFactory(module, providerProvider);
  }

  @Override
  public LoginPresenter<LoginView> get() {
    LoginPresenter<LoginView> result = module.provideLoginPresenter(providerProvider.get());
    // Throws NullPointerException with this message if provideLoginPresenter returns null.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
