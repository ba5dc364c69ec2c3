/*
 * Factory that supplies FilterPresenter<FilterView> by routing a FormFieldsPresenter<FilterView>
 * from its provider through ActivityModule.provideFilterPresenter. The module reference and
 * provider are fixed at construction. All resolution happens lazily inside get.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.FilterPresenter;
import tn.anypli.mobiposte.contract.FilterView;
import tn.anypli.mobiposte.presenter.FormFieldsPresenter;

public final class ProvidesFilterPresenterFactory implements Factory<FilterPresenter<FilterView>> {
  private final ActivityModule module;

  private final Provider<FormFieldsPresenter<FilterView>> providerProvider;

  public ProvidesFilterPresenterFactory(
      ActivityModule module, Provider<FormFieldsPresenter<FilterView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvidesFilterPresenterFactory create(
      ActivityModule module, Provider<FormFieldsPresenter<FilterView>> providerProvider) {
    return new ProvidesFilterPresenterFactory(module, providerProvider);
  }

  @Override
  public FilterPresenter<FilterView> get() {
    // Each get asks the provider for a fresh lookup and calls the module once. A null outcome is
    // turned into a NullPointerException rather than returned.
    FilterPresenter<FilterView> result =
        module.provideFilterPresenter(providerProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
