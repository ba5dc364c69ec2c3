/*
 * Builds a new AmountPresenter on each get() call, taking a ProductApi from the held provider at
 * that moment; create() is a static shorthand for the constructor.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ContactsView;
import tn.anypli.mobiposte.repository.ProductApi;

/**
 * This class is used by Dagger to create a AmountPresenter instance for injection.
 * Dagger provides the required dependencies to the {@link #get()} method
 * and this provider injects them into the constructor of <code>AmountPresenter</code>.
 */
public final class AmountPresenterFactory<V extends ContactsView>
    implements Factory<AmountPresenter<V>> {
  /**
   * Queried once per get(), so each presenter receives whatever instance the provider returns at
   * that time.
   */
  private final Provider<ProductApi> useCaseProvider;

  public AmountPresenterFactory(Provider<ProductApi> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;

  }

  @Override
  public AmountPresenter<V> get() {
    return new AmountPresenter<V>(useCaseProvider.get());
  }

  public static <V extends ContactsView> AmountPresenterFactory<V> create(
      Provider<ProductApi> useCaseProvider) {
    return new AmountPresenterFactory<>(useCaseProvider);
  }
}
