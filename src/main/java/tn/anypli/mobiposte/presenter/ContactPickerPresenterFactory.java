/*
 * Supplies ContactPickerPresenter instances, which need no dependencies. create() always returns
 * the one shared factory for every view type, while get() still builds a new presenter on each
 * call.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import tn.anypli.mobiposte.contract.MapView;

/**
 * This class is used by Dagger to create a ContactPickerPresenter instance for injection.
 * Dagger provides the required dependencies to
 * the {@link #get()} method
 * and this provider injects them into the constructor of
 * <code>ContactPickerPresenter</code>.
 */
public final class ContactPickerPresenterFactory<V extends MapView>
        implements Factory<ContactPickerPresenter<V>> {
  /**
   * Shared by every create() call whatever V is; the factory has no fields, so one instance serves
   * all callers.
   */
  private static final ContactPickerPresenterFactory INSTANCE =
          new ContactPickerPresenterFactory<>();
  public ContactPickerPresenterFactory() {
  }

  @Override
  public ContactPickerPresenter<V> get() {
    return new ContactPickerPresenter<V>();
  }

  public static <V extends MapView> ContactPickerPresenterFactory<V> create() {
    return INSTANCE;
  }
}
