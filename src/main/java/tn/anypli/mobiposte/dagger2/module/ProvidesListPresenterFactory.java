/*
 * Factory that supplies ListPresenter<ListView> by passing a TransactionPresenter<ListView> from
 * its provider into ActivityModule.provideListPresenter. The module and provider are stored at
 * construction and used only inside get.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ListPresenter;
import tn.anypli.mobiposte.contract.ListView;
import tn.anypli.mobiposte.presenter.TransactionPresenter;

public final class ProvidesListPresenterFactory implements Factory<ListPresenter<ListView>> {
  private final ActivityModule module;

  private final Provider<TransactionPresenter<ListView>> providerProvider;

  public ProvidesListPresenterFactory(
      ActivityModule module, Provider<TransactionPresenter<ListView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvidesListPresenterFactory create(
      ActivityModule module, Provider<TransactionPresenter<ListView>> providerProvider) {
    return new ProvidesListPresenterFactory(module, providerProvider);
  }

  @Override
  public ListPresenter<ListView> get() {
    // The provider is consulted afresh on each get, so instance reuse depends on how it is bound.
    // A null from the module becomes a NullPointerException.
    ListPresenter<ListView> result =
        module.provideListPresenter(providerProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
