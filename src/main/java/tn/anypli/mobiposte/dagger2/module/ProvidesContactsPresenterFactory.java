/*
 * Produces ContactsPresenter<ContactsView> for Dagger: each get() pulls an AmountPresenter from
 * its provider and passes it through FragmentModule.provideContactsPresenter, which returns it
 * unchanged.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ContactsPresenter;
import tn.anypli.mobiposte.contract.ContactsView;
import tn.anypli.mobiposte.presenter.AmountPresenter;

public final class ProvidesContactsPresenterFactory implements Factory<ContactsPresenter<ContactsView>> {
  private final FragmentModule module;

  /**
   * Queried on every get(); whether the same AmountPresenter comes back each time is up to this
   * provider.
   */
  private final Provider<AmountPresenter<ContactsView>> providerProvider;

  public ProvidesContactsPresenterFactory(
      FragmentModule module,
      Provider<AmountPresenter<ContactsView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvidesContactsPresenterFactory create(
      FragmentModule module,
      Provider<AmountPresenter<ContactsView>> providerProvider) {
    return new ProvidesContactsPresenterFactory(module, providerProvider);
  }

  @Override
  public ContactsPresenter<ContactsView> get() {
    ContactsPresenter<ContactsView> result = module.provideContactsPresenter(providerProvider.get());
    // Since the module returns its argument, this check fails only when the provider itself yields
    // null.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
