/*
 * Factory that supplies SearchPresenter<SearchView> through ActivityModule.provideSearchPresenter.
 * get pulls a CardAuthenticationPresenter<SearchView> from the provider and returns the module's
 * result under the SearchPresenter type. The constructor and create do no work beyond storing
 * references.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.SearchPresenter;
import tn.anypli.mobiposte.contract.SearchView;
import tn.anypli.mobiposte.presenter.CardAuthenticationPresenter;

public final class ProvidesSearchPresenterFactory implements Factory<SearchPresenter<SearchView>> {
  private final ActivityModule module;

  private final Provider<CardAuthenticationPresenter<SearchView>> providerProvider;

  public ProvidesSearchPresenterFactory(
      ActivityModule module,
      Provider<CardAuthenticationPresenter<SearchView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvidesSearchPresenterFactory create(
      ActivityModule module,
      Provider<CardAuthenticationPresenter<SearchView>> providerProvider) {
    return new ProvidesSearchPresenterFactory(module, providerProvider);
  }

  @Override
  public SearchPresenter<SearchView> get() {
    // Both the provider lookup and the module call happen on every get. A null result is rejected
    // with a NullPointerException instead of being passed to the injection site.
    SearchPresenter<SearchView> result =
        module.provideSearchPresenter(providerProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
