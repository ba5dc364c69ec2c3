/*
 * Builds a new FormFieldsPresenter on each get() call with the UserService that the held provider
 * returns at that moment; create() is a static shorthand for the constructor.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.FilterView;
import tn.anypli.mobiposte.repository.UserService;

/**
 * This class is used by Dagger to create a FormFieldsPresenter instance for injection.
 * Dagger provides the required dependencies to the {@link #get()} method
 * and this provider injects them into the constructor of
 * <code>FormFieldsPresenter</code>.
 */
public final class FormFieldsPresenterFactory<V extends FilterView>
    implements Factory<FormFieldsPresenter<V>> {
  /**
   * Queried once per get() and never in the constructor, so the provider is not touched until a
   * presenter is requested.
   */
  private final Provider<UserService> useCaseProvider;

  public FormFieldsPresenterFactory(Provider<UserService> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FormFieldsPresenter<V> get() {
    return new FormFieldsPresenter<>(useCaseProvider.get());
  }

  public static <V extends FilterView> FormFieldsPresenterFactory<V> create(
          Provider<UserService> useCaseProvider) {
       return new FormFieldsPresenterFactory<>(useCaseProvider);
  }
}
