/*
 * Dagger factory for ProfilePresenter<ProfileView>. Each get() obtains a
 * RegisterSummaryPresenter<ProfileView> from the provider and passes it to
 * ActivityModule.provideProfilePresenter.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ProfilePresenter;
import tn.anypli.mobiposte.contract.ProfileView;
import tn.anypli.mobiposte.pinconfirm.RegisterSummaryPresenter;

public final class ProvideProfilePresenterFactory
    implements Factory<ProfilePresenter<ProfileView>> {
  private final ActivityModule module;

  /**
   * Whether consecutive get() calls share a presenter is decided by this provider's binding scope,
   * not by this factory.
   */
  private final Provider<RegisterSummaryPresenter<ProfileView>> provider;

  public ProvideProfilePresenterFactory(
      ActivityModule module, Provider<RegisterSummaryPresenter<ProfileView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideProfilePresenterFactory create(
      ActivityModule module, Provider<RegisterSummaryPresenter<ProfileView>> provider) {
    return new ProvideProfilePresenterFactory(module, provider);
  }

  @Override
  public ProfilePresenter<ProfileView> get() {
    // A null from provideProfilePresenter fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.provideProfilePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
