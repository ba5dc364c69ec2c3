/*
 * Dagger factory returning FilterView2<CounterView>. It takes a
 * CodeVerificationPresenter<CounterView> from its provider and passes it to
 * ActivityModule.provideFilterView2.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.CounterView;
import tn.anypli.mobiposte.contract.FilterView2;
import tn.anypli.mobiposte.presenter.CodeVerificationPresenter;

public final class ProvideFilterView2Factory implements Factory<FilterView2<CounterView>> {
  private final ActivityModule module;

  /**
   * This factory keeps no instance between calls; any reuse of the presenter comes from the
   * provider's own binding.
   */
  private final Provider<CodeVerificationPresenter<CounterView>> provider;

  public ProvideFilterView2Factory(
      ActivityModule module, Provider<CodeVerificationPresenter<CounterView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideFilterView2Factory create(
      ActivityModule module, Provider<CodeVerificationPresenter<CounterView>> provider) {
    return new ProvideFilterView2Factory(module, provider);
  }

  @Override
  public FilterView2<CounterView> get() {
    // The module result is returned only if non-null; otherwise NullPointerException is thrown.
    return Preconditions.checkNotNull(
        module.provideFilterView2(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
