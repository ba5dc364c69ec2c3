/*
 * Dagger factory for MapPresenter<MapView>. It obtains a ContactPickerPresenter<MapView> from its
 * provider and passes it to ActivityModule.provideMapPresenter.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.MapPresenter;
import tn.anypli.mobiposte.contract.MapView;
import tn.anypli.mobiposte.presenter.ContactPickerPresenter;

public final class ProvideMapPresenterFactory
    implements Factory<MapPresenter<MapView>> {
  private final ActivityModule module;

  /**
   * Resolved anew on every get(); any instance sharing comes from the scope of this provider's
   * binding.
   */
  private final Provider<ContactPickerPresenter<MapView>> provider;

  public ProvideMapPresenterFactory(
      ActivityModule module, Provider<ContactPickerPresenter<MapView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideMapPresenterFactory create(
      ActivityModule module, Provider<ContactPickerPresenter<MapView>> provider) {
    return new ProvideMapPresenterFactory(module, provider);
  }

  @Override
  public MapPresenter<MapView> get() {
    // Returns the module result after Preconditions.checkNotNull; a null result throws.
    return Preconditions.checkNotNull(
        module.provideMapPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
