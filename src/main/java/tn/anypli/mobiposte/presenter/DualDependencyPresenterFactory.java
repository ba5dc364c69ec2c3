/*
 * Builds a new MobileRefillPresenter on every get() call from two providers, querying both again
 * each time; create() is a static shorthand for the constructor.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.AddressView;
import tn.anypli.mobiposte.repository.ProfileApi;
import tn.anypli.mobiposte.repository.SyncApi;

/**
 * This class is used by Dagger to create a MobileRefillPresenter instance for injection.
 * Dagger provides the required dependencies to the {@link #get()} method
 * and this provider injects them into the constructor of <code>MobileRefillPresenter</code>.
 */
public final class DualDependencyPresenterFactory<V extends AddressView>
    implements Factory<MobileRefillPresenter<V>> {
  /**
   * Despite its name, supplies the ProfileApi rather than a presenter.
   */
  private final Provider<ProfileApi> presenterProvider;
  /**
   * Supplies the SyncApi, which is queried on every get() together with the ProfileApi.
   */
  private final Provider<SyncApi> dataSourceProvider;

  public DualDependencyPresenterFactory(Provider<ProfileApi> presenterProvider, Provider<SyncApi> dataSourceProvider) {
    this.presenterProvider = presenterProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MobileRefillPresenter<V> get() {
    // Argument order follows the constructor: the ProfileApi first, the SyncApi second.
    return new MobileRefillPresenter<>(presenterProvider.get(), dataSourceProvider.get());
  }

  public static <V extends AddressView> DualDependencyPresenterFactory<V> create(
          Provider<ProfileApi> presenterProvider, Provider<SyncApi> dataSourceProvider) {
       return new DualDependencyPresenterFactory<>(presenterProvider, dataSourceProvider);
  }
}
