/*
 * Builds a new CardAuthenticationPresenter on each get() call, passing it the SessionRepository
 * that the held provider returns at that moment; create() is a static shorthand for the
 * constructor.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.SearchView;
import tn.anypli.mobiposte.api.impl.SessionRepository;

public final class SingleDependencyPresenterFactory<V extends SearchView>
    implements Factory<CardAuthenticationPresenter<V>> {
  /**
   * Queried once per presenter built, never when the factory itself is constructed.
   */
  private final Provider<SessionRepository> useCaseProvider;
  public SingleDependencyPresenterFactory(Provider<SessionRepository> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CardAuthenticationPresenter<V> get() {
    return new CardAuthenticationPresenter<>(useCaseProvider.get());
  }

  public static <V extends SearchView> SingleDependencyPresenterFactory<V> create(
          Provider<SessionRepository> useCaseProvider) {
    return new SingleDependencyPresenterFactory<>(useCaseProvider);
  }
}
