/*
 * Dagger factory for OrderPresenter<OrderView>. It takes a TransferPresenter3<OrderView> from its
 * provider and passes it to ActivityModule.provideOrderPresenter.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.OrderPresenter;
import tn.anypli.mobiposte.contract.OrderView;
import tn.anypli.mobiposte.presenter.TransferPresenter3;

public final class ProvideOrderPresenterFactory implements Factory<OrderPresenter<OrderView>> {
  private final ActivityModule module;

  /**
   * Looked up on every get(); the factory itself holds no presenter between calls.
   */
  private final Provider<TransferPresenter3<OrderView>> provider;

  public ProvideOrderPresenterFactory(
      ActivityModule module, Provider<TransferPresenter3<OrderView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideOrderPresenterFactory create(
      ActivityModule module, Provider<TransferPresenter3<OrderView>> provider) {
    return new ProvideOrderPresenterFactory(module, provider);
  }

  @Override
  public OrderPresenter<OrderView> get() {
    // Returns the module's result unless it is null, in which case NullPointerException is thrown.
    return Preconditions.checkNotNull(
        module.provideOrderPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
