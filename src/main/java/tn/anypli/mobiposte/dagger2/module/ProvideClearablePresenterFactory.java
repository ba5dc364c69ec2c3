/*
 * Supplies ClearablePresenter<ClearableView>. Each get() fetches a PinPresenter<ClearableView>
 * from providerProvider, passes it to ActivityModule.provideClearablePresenter and returns that
 * value. Preconditions.checkNotNull rejects a null return with NullPointerException and the fixed
 * message. create is a static shortcut for the constructor, and this class caches nothing between
 * calls.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ClearablePresenter;
import tn.anypli.mobiposte.contract.ClearableView;
import tn.anypli.mobiposte.presenter.PinPresenter;

public final class ProvideClearablePresenterFactory implements Factory<ClearablePresenter<ClearableView>> {
  private final ActivityModule module;

  private final Provider<PinPresenter<ClearableView>> providerProvider;

  public ProvideClearablePresenterFactory(ActivityModule module, Provider<PinPresenter<ClearableView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ClearablePresenter<ClearableView> get() {
    return Preconditions.checkNotNull(
        module.provideClearablePresenter(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideClearablePresenterFactory create(
      ActivityModule module, Provider<PinPresenter<ClearableView>> providerProvider) {
    return new ProvideClearablePresenterFactory(module, providerProvider);
  }
}
