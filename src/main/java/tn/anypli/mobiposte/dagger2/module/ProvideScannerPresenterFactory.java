/*
 * Dagger factory for ScannerPresenter<ScannerView>. Each get() pulls a QrPresenter<ScannerView>
 * and passes it to ActivityModule.provideScannerPresenter.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ScannerPresenter;
import tn.anypli.mobiposte.contract.ScannerView;
import tn.anypli.mobiposte.presenter.QrPresenter;

public final class ProvideScannerPresenterFactory
    implements Factory<ScannerPresenter<ScannerView>> {
  private final ActivityModule module;

  /**
   * Queried on every get(); this factory does no caching of its own.
   */
  private final Provider<QrPresenter<ScannerView>> provider;

  public ProvideScannerPresenterFactory(
      ActivityModule module, Provider<QrPresenter<ScannerView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideScannerPresenterFactory create(
      ActivityModule module, Provider<QrPresenter<ScannerView>> provider) {
    return new ProvideScannerPresenterFactory(module, provider);
  }

  @Override
  public ScannerPresenter<ScannerView> get() {
    // Returns the module's presenter, throwing NullPointerException if it is null.
    return Preconditions.checkNotNull(
        module.provideScannerPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
