/*
 * Supplies ActivityPresenter<ActivityView> for injection. Each get() takes a
 * SelfiePresenter<ActivityView> from providerProvider, passes it to
 * ActivityModule.provideActivityPresenter and returns the result. Preconditions.checkNotNull
 * throws NullPointerException with the fixed message if the module returns null. create is a
 * static equivalent of the constructor, and nothing is kept between get() calls.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ActivityPresenter;
import tn.anypli.mobiposte.contract.ActivityView;
import tn.anypli.mobiposte.pinconfirm.SelfiePresenter;

public final class ProvideActivityPresenterFactory implements Factory<ActivityPresenter<ActivityView>> {
  private final ActivityModule module;

  private final Provider<SelfiePresenter<ActivityView>> providerProvider;

  public ProvideActivityPresenterFactory(
      ActivityModule module, Provider<SelfiePresenter<ActivityView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ActivityPresenter<ActivityView> get() {
    return Preconditions.checkNotNull(
        module.provideActivityPresenter(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideActivityPresenterFactory create(
      ActivityModule module, Provider<SelfiePresenter<ActivityView>> providerProvider) {
    return new ProvideActivityPresenterFactory(module, providerProvider);
  }
}
