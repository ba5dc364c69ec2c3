package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ProfileEditPresenter;
import tn.anypli.mobiposte.contract.ProgressView;
import tn.anypli.mobiposte.presenter.RegisterPresenter;

/**
 * Dagger factory binding ProfileEditPresenter to ActivityModule.provideProfileEditPresenter. Each
 * get() fetches a fresh value from providerProvider, so reuse depends on that provider's scope.
 */
public final class ProvideProfileEditPresenterFactory implements Factory<ProfileEditPresenter<ProgressView>> {
  private final ActivityModule module;

  private final Provider<RegisterPresenter<ProgressView>> providerProvider;

  public ProvideProfileEditPresenterFactory(
      ActivityModule module, Provider<RegisterPresenter<ProgressView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ProfileEditPresenter<ProgressView> get() {
    // A null from the module fails here with a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(
        module.provideProfileEditPresenter(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideProfileEditPresenterFactory create(
      ActivityModule module, Provider<RegisterPresenter<ProgressView>> providerProvider) {
    return new ProvideProfileEditPresenterFactory(module, providerProvider);
  }
}
