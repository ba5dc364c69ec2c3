/*
 * Produces ResumableView<MainScreenView> for Dagger: get() takes a BalancePresenter from its
 * provider and returns it through FragmentModule.provideResumableView, which adds nothing to it.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.MainScreenView;
import tn.anypli.mobiposte.contract.ResumableView;
import tn.anypli.mobiposte.presenter.BalancePresenter;

public final class ProvidesResumableViewFactory implements Factory<ResumableView<MainScreenView>> {
  private final FragmentModule module;

  /**
   * Read on every get(); the returned ResumableView is this provider's BalancePresenter object
   * itself.
   */
  private final Provider<BalancePresenter<MainScreenView>> providerProvider;

  public ProvidesResumableViewFactory(
      FragmentModule module,
      Provider<BalancePresenter<MainScreenView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvidesResumableViewFactory create(
      FragmentModule module,
      Provider<BalancePresenter<MainScreenView>> providerProvider) {
    return new ProvidesResumableViewFactory(module, providerProvider);
  }

  @Override
  public ResumableView<MainScreenView> get() {
    ResumableView<MainScreenView> result = module.provideResumableView(providerProvider.get());
    // Because the module returns its argument, this throws only when the provider yields null.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
