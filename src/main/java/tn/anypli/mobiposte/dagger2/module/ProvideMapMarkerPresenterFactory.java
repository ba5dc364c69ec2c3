/*
 * Supplies MapMarkerPresenter<MapMarkerView>. A ConfirmPresenter<MapMarkerView> taken from
 * providerProvider on each get() is given to ActivityModule.provideMapMarkerPresenter, and its
 * return value is handed back. A null return makes Preconditions.checkNotNull throw
 * NullPointerException with the fixed message. create is a static equivalent of the constructor,
 * and results are not kept.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.MapMarkerPresenter;
import tn.anypli.mobiposte.contract.MapMarkerView;
import tn.anypli.mobiposte.presenter.ConfirmPresenter;

public final class ProvideMapMarkerPresenterFactory implements Factory<MapMarkerPresenter<MapMarkerView>> {
  private final ActivityModule module;

  private final Provider<ConfirmPresenter<MapMarkerView>> providerProvider;

  public ProvideMapMarkerPresenterFactory(
      ActivityModule module, Provider<ConfirmPresenter<MapMarkerView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MapMarkerPresenter<MapMarkerView> get() {
    return Preconditions.checkNotNull(
        module.provideMapMarkerPresenter(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideMapMarkerPresenterFactory create(
      ActivityModule module, Provider<ConfirmPresenter<MapMarkerView>> providerProvider) {
    return new ProvideMapMarkerPresenterFactory(module, providerProvider);
  }
}
