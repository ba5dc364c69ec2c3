/*
 * Dagger factory returning DetailView2<AccountSettingsView>. It takes a
 * ChatPresenter<AccountSettingsView> from the provider and passes it to
 * ActivityModule.provideDetailView2.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.AccountSettingsView;
import tn.anypli.mobiposte.contract.DetailView2;
import tn.anypli.mobiposte.presenter.ChatPresenter;

public final class ProvideDetailView2Factory implements Factory<DetailView2<AccountSettingsView>> {
  private final ActivityModule module;

  /**
   * Queried on every get(); this factory keeps no instance of its own between calls.
   */
  private final Provider<ChatPresenter<AccountSettingsView>> provider;

  public ProvideDetailView2Factory(
      ActivityModule module, Provider<ChatPresenter<AccountSettingsView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideDetailView2Factory create(
      ActivityModule module, Provider<ChatPresenter<AccountSettingsView>> provider) {
    return new ProvideDetailView2Factory(module, provider);
  }

  @Override
  public DetailView2<AccountSettingsView> get() {
    // A null module result throws NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.provideDetailView2(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
