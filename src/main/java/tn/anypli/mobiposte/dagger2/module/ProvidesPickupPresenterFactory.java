/*
 * Produces PickupPresenter<PickupView> for Dagger: every get() asks its provider for a
 * WebPresenter<PickupView> and returns what ActivityModule.providePickupPresenter makes of it.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.PickupPresenter;
import tn.anypli.mobiposte.contract.PickupView;
import tn.anypli.mobiposte.presenter.WebPresenter;

public final class ProvidesPickupPresenterFactory implements Factory<PickupPresenter<PickupView>> {
  private final ActivityModule module;

  /**
   * Consulted on each get() and never cached here, so reuse of one WebPresenter is up to this
   * provider.
   */
  private final Provider<WebPresenter<PickupView>> providerProvider;

  public ProvidesPickupPresenterFactory(
      ActivityModule module,
      Provider<WebPresenter<PickupView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvidesPickupPresenterFactory create(
      ActivityModule module,
      Provider<WebPresenter<PickupView>> providerProvider) {
    return new ProvidesPickupPresenterFactory(module, providerProvider);
  }

  @Override
  public PickupPresenter<PickupView> get() {
    PickupPresenter<PickupView> result = module.providePickupPresenter(providerProvider.get());
    // A null from providePickupPresenter is turned into a NullPointerException with this message
    // rather than being returned.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
