/*
 * Builds a new TransferConfirmPresenter on each get() call, drawing a TransactionRepository and a
 * SyncApi from the held providers at that moment. create() is a static shorthand for the
 * constructor.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.api.impl.TransactionRepository;
import tn.anypli.mobiposte.contract.TrackingView;
import tn.anypli.mobiposte.repository.SyncApi;

/**
 * This class is used by Dagger to create a TransferConfirmPresenter instance for injection.
 * Dagger provides the required dependencies to the {@link #get()} method
 * and this provider injects them into the constructor of <code>TransferConfirmPresenter</code>.
 */
public final class TransferConfirmPresenterFactory<V extends TrackingView>
    implements Factory<TransferConfirmPresenter<V>>{
  private final Provider<TransactionRepository> useCaseProvider;
  /**
   * Supplies the SyncApi that the presenter uses to reset, stop and count sync after a
   * confirmation.
   */
  private final Provider<SyncApi> sessionProvider;

  public TransferConfirmPresenterFactory(Provider<TransactionRepository> useCaseProvider, Provider<SyncApi> sessionProvider) {
    this.useCaseProvider = useCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TransferConfirmPresenter<V> get() {
    // Argument order follows the constructor: the repository first, the SyncApi second.
    return new TransferConfirmPresenter<V>(useCaseProvider.get(), sessionProvider.get());
  }
  public static <V extends TrackingView> TransferConfirmPresenterFactory<V> create(
          Provider<TransactionRepository> useCaseProvider, Provider<SyncApi> sessionProvider) {
       return new TransferConfirmPresenterFactory<>(useCaseProvider, sessionProvider);
  }
}
