/*
 * Factory that builds a MenuPresenter<MenuView> by taking a QrScanPresenter2<MenuView> from its
 * provider and passing it to FragmentModule.provideMenuPresenter. The constructor and create only
 * store the two arguments. All the work happens in get, which runs the module method on every call
 * and rejects a null result.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.MenuPresenter;
import tn.anypli.mobiposte.contract.MenuView;
import tn.anypli.mobiposte.presenter.QrScanPresenter2;

public final class HomeModule implements Factory<MenuPresenter<MenuView>> {
  private final FragmentModule module;

  private final Provider<QrScanPresenter2<MenuView>> providerProvider;

  public HomeModule(
      FragmentModule module, Provider<QrScanPresenter2<MenuView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static HomeModule create(
      FragmentModule module, Provider<QrScanPresenter2<MenuView>> providerProvider) {
    return new HomeModule(module, providerProvider);
  }

  @Override
  public MenuPresenter<MenuView> get() {
    // providerProvider.get() runs first, so a failure while building the argument surfaces here
    // before the module method is reached.
    MenuPresenter<MenuView> result =
        module.provideMenuPresenter(providerProvider.get());
    // A null return from the module becomes a NullPointerException with a fixed message instead of
    // reaching the injection site.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
