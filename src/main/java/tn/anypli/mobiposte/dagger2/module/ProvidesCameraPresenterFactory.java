/*
 * Factory that supplies CameraPresenter<CameraView2> through
 * ActivityModule.provideCameraPresenter. get takes a QrScanPresenter<CameraView2> from the
 * provider and passes it through the module, which returns it as the interface. The constructor
 * and create just store the module and provider for later get calls.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.CameraPresenter;
import tn.anypli.mobiposte.contract.CameraView2;
import tn.anypli.mobiposte.presenter.QrScanPresenter;

public final class ProvidesCameraPresenterFactory implements Factory<CameraPresenter<CameraView2>> {
  private final ActivityModule module;

  private final Provider<QrScanPresenter<CameraView2>> providerProvider;

  public ProvidesCameraPresenterFactory(
      ActivityModule module, Provider<QrScanPresenter<CameraView2>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvidesCameraPresenterFactory create(
      ActivityModule module, Provider<QrScanPresenter<CameraView2>> providerProvider) {
    return new ProvidesCameraPresenterFactory(module, providerProvider);
  }

  @Override
  public CameraPresenter<CameraView2> get() {
    // The provider is queried on each get, so repeated calls yield the same instance only if that
    // provider does. A null result throws NullPointerException.
    CameraPresenter<CameraView2> result =
        module.provideCameraPresenter(providerProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
