/*
 * Builds a new TransferPresenter3 on each get() call from a CardApi and a SyncApi drawn from the
 * held providers at that moment; create() is a static shorthand for the constructor.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.OrderView;
import tn.anypli.mobiposte.repository.CardApi;
import tn.anypli.mobiposte.repository.SyncApi;

/**
 * This class is used by Dagger to create a TransferPresenter3 instance for injection.
 * Dagger provides the required dependencies to the {@link #get()} method
 * and this provider injects them into the constructor of <code>TransferPresenter3</code>.
 */
public final class TransferPresenterFactory3<V extends OrderView>
    implements Factory<TransferPresenter3<V>> {
  /**
   * Despite its name, supplies the CardApi that the presenter fetches and submits through.
   */
  private final Provider<CardApi> presenterProvider;
  private final Provider<SyncApi> sessionProvider;

  public TransferPresenterFactory3(Provider<CardApi> presenterProvider, Provider<SyncApi> sessionProvider) {
    this.presenterProvider = presenterProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TransferPresenter3<V> get() {
    // CardApi goes first and SyncApi second, matching the constructor.
    return new TransferPresenter3<>(presenterProvider.get(), sessionProvider.get());
  }

  public static <V extends OrderView> TransferPresenterFactory3<V> create(
          Provider<CardApi> presenterProvider, Provider<SyncApi> sessionProvider) {
       return new TransferPresenterFactory3<>(presenterProvider, sessionProvider);
  }
}
