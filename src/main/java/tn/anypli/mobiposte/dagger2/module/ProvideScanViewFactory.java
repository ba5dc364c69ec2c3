/*
 * Supplies ScanView<StudentView>. Each get() draws a PinConfirmPresenter<StudentView> from
 * providerProvider, passes it to ActivityModule.provideScanView and returns the result.
 * Preconditions.checkNotNull throws NullPointerException with the fixed message if that result is
 * null. create is a static equivalent of the constructor, and nothing is cached.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ScanView;
import tn.anypli.mobiposte.contract.StudentView;
import tn.anypli.mobiposte.pinconfirm.PinConfirmPresenter;

public final class ProvideScanViewFactory implements Factory<ScanView<StudentView>> {
  private final ActivityModule module;

  private final Provider<PinConfirmPresenter<StudentView>> providerProvider;

  public ProvideScanViewFactory(
      ActivityModule module, Provider<PinConfirmPresenter<StudentView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ScanView<StudentView> get() {
    return Preconditions.checkNotNull(
        module.provideScanView(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideScanViewFactory create(
      ActivityModule module, Provider<PinConfirmPresenter<StudentView>> providerProvider) {
    return new ProvideScanViewFactory(module, providerProvider);
  }
}
