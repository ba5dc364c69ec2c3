/*
 * Produces HomeView2<InvoiceView2> for Dagger: get() passes a MessagesPresenter from its provider
 * through FragmentModule.provideHomeView2, which returns it unchanged.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.HomeView2;
import tn.anypli.mobiposte.contract.InvoiceView2;
import tn.anypli.mobiposte.presenter.MessagesPresenter;

public final class ProvidesHomeView2Factory implements Factory<HomeView2<InvoiceView2>> {
  private final FragmentModule module;

  /**
   * Queried on every get(); the result is the very object this provider returns.
   */
  private final Provider<MessagesPresenter<InvoiceView2>> providerProvider;

  public ProvidesHomeView2Factory(
      FragmentModule module,
      Provider<MessagesPresenter<InvoiceView2>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvidesHomeView2Factory create(
      FragmentModule module,
      Provider<MessagesPresenter<InvoiceView2>> providerProvider) {
    return new ProvidesHomeView2Factory(module, providerProvider);
  }

  @Override
  public HomeView2<InvoiceView2> get() {
    HomeView2<InvoiceView2> result = module.provideHomeView2(providerProvider.get());
    // Because the module returns its argument, this null check trips only if the provider yields
    // null.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
