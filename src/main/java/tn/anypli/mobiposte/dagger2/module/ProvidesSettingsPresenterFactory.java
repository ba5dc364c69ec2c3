/*
 * Produces SettingsPresenter<SettingsView> for Dagger: each get() pulls a StatementPresenter from
 * its provider and passes it through FragmentModule.provideSettingsPresenter, which returns it as
 * is.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.SettingsPresenter;
import tn.anypli.mobiposte.contract.SettingsView;
import tn.anypli.mobiposte.presenter.StatementPresenter;

public final class ProvidesSettingsPresenterFactory implements Factory<SettingsPresenter<SettingsView>> {
  private final FragmentModule module;

  /**
   * Queried on every get(), so whether instances are shared is up to this provider.
   */
  private final Provider<StatementPresenter<SettingsView>> providerProvider;

  public ProvidesSettingsPresenterFactory(
      FragmentModule module,
      Provider<StatementPresenter<SettingsView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvidesSettingsPresenterFactory create(
      FragmentModule module,
      Provider<StatementPresenter<SettingsView>> providerProvider) {
    return new ProvidesSettingsPresenterFactory(module, providerProvider);
  }

  @Override
  public SettingsPresenter<SettingsView> get() {
    SettingsPresenter<SettingsView> result = module.provideSettingsPresenter(providerProvider.get());
    // The module returns its argument, so this NullPointerException check fails only on a null
    // from the provider.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
