/*
 * Factory that supplies InvoicePresenter<InvoiceView> via ActivityModule.provideInvoicePresenter.
 * get draws a ReferencePresenter<InvoiceView> from the stored provider and passes it through the
 * module, which returns it as the interface. The constructor and create only record the two
 * references.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.InvoicePresenter;
import tn.anypli.mobiposte.contract.InvoiceView;
import tn.anypli.mobiposte.presenter.ReferencePresenter;

public final class ProvidesInvoicePresenterFactory implements Factory<InvoicePresenter<InvoiceView>> {
  private final ActivityModule module;

  private final Provider<ReferencePresenter<InvoiceView>> providerProvider;

  public ProvidesInvoicePresenterFactory(
      ActivityModule module, Provider<ReferencePresenter<InvoiceView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvidesInvoicePresenterFactory create(
      ActivityModule module, Provider<ReferencePresenter<InvoiceView>> providerProvider) {
    return new ProvidesInvoicePresenterFactory(module, providerProvider);
  }

  @Override
  public InvoicePresenter<InvoiceView> get() {
    // Nothing is kept between calls. Each get repeats the provider lookup and module call, and a
    // null result raises NullPointerException.
    InvoicePresenter<InvoiceView> result =
        module.provideInvoicePresenter(providerProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
