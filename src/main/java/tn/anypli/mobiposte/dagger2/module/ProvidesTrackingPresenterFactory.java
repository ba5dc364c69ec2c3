/*
 * Factory that supplies TrackingPresenter<TrackingView> via
 * ActivityModule.provideTrackingPresenter. get takes a TransferConfirmPresenter<TrackingView> from
 * the stored provider and hands it to the module, which returns it as the tracking interface. The
 * module and provider are only recorded in the constructor and create.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.TrackingPresenter;
import tn.anypli.mobiposte.contract.TrackingView;
import tn.anypli.mobiposte.presenter.TransferConfirmPresenter;

public final class ProvidesTrackingPresenterFactory
    implements Factory<TrackingPresenter<TrackingView>> {
  private final ActivityModule module;

  private final Provider<TransferConfirmPresenter<TrackingView>> providerProvider;

  public ProvidesTrackingPresenterFactory(
      ActivityModule module,
      Provider<TransferConfirmPresenter<TrackingView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvidesTrackingPresenterFactory create(
      ActivityModule module,
      Provider<TransferConfirmPresenter<TrackingView>> providerProvider) {
    return new ProvidesTrackingPresenterFactory(module, providerProvider);
  }

  @Override
  public TrackingPresenter<TrackingView> get() {
    // Nothing is cached. Each call re-runs the provider and the module, and a null outcome throws
    // a NullPointerException with a fixed message.
    TrackingPresenter<TrackingView> result =
        module.provideTrackingPresenter(providerProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
