/*
 * Dagger factory returning ParcelPresenter<ParcelView>. It takes a
 * RecipientEditPresenter<ParcelView> from its provider and passes it to
 * ActivityModule.provideParcelPresenter.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ParcelPresenter;
import tn.anypli.mobiposte.contract.ParcelView;
import tn.anypli.mobiposte.transfer.RecipientEditPresenter;

public final class ProvideParcelPresenterFactory implements Factory<ParcelPresenter<ParcelView>> {
  private final ActivityModule module;

  /**
   * The ParcelView argument must agree with the factory's result type, since the presenter goes
   * straight to the module method.
   */
  private final Provider<RecipientEditPresenter<ParcelView>> provider;

  public ProvideParcelPresenterFactory(
      ActivityModule module, Provider<RecipientEditPresenter<ParcelView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideParcelPresenterFactory create(
      ActivityModule module, Provider<RecipientEditPresenter<ParcelView>> provider) {
    return new ProvideParcelPresenterFactory(module, provider);
  }

  @Override
  public ParcelPresenter<ParcelView> get() {
    // Calls the provider once, then checks that the module result is non-null.
    return Preconditions.checkNotNull(
        module.provideParcelPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
