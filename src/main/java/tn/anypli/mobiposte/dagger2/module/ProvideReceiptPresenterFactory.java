/*
 * Dagger factory for ReceiptPresenter<ReceiptView>. It takes a RegisterPresenter<ReceiptView> from
 * its provider and passes it to ActivityModule.provideReceiptPresenter.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ReceiptPresenter;
import tn.anypli.mobiposte.contract.ReceiptView;
import tn.anypli.mobiposte.pinconfirm.RegisterPresenter;

public final class ProvideReceiptPresenterFactory
    implements Factory<ReceiptPresenter<ReceiptView>> {
  private final ActivityModule module;

  /**
   * Keep the ReceiptView type argument in step with the factory's result type; the module method
   * receives this presenter unchanged.
   */
  private final Provider<RegisterPresenter<ReceiptView>> provider;

  public ProvideReceiptPresenterFactory(
      ActivityModule module, Provider<RegisterPresenter<ReceiptView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideReceiptPresenterFactory create(
      ActivityModule module, Provider<RegisterPresenter<ReceiptView>> provider) {
    return new ProvideReceiptPresenterFactory(module, provider);
  }

  @Override
  public ReceiptPresenter<ReceiptView> get() {
    // One provider lookup per call, then Preconditions.checkNotNull on the module result.
    return Preconditions.checkNotNull(
        module.provideReceiptPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
