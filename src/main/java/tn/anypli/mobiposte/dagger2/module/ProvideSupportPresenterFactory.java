/*
 * Dagger factory for SupportPresenter<SupportView>. It takes a TransferPresenter2<SupportView>
 * from its provider and passes it to ActivityModule.provideSupportPresenter.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.SupportPresenter;
import tn.anypli.mobiposte.contract.SupportView;
import tn.anypli.mobiposte.presenter.TransferPresenter2;

public final class ProvideSupportPresenterFactory
    implements Factory<SupportPresenter<SupportView>> {
  private final ActivityModule module;

  /**
   * Resolved on every get(); whether the presenter is shared depends on this provider's binding
   * scope.
   */
  private final Provider<TransferPresenter2<SupportView>> provider;

  public ProvideSupportPresenterFactory(
      ActivityModule module, Provider<TransferPresenter2<SupportView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideSupportPresenterFactory create(
      ActivityModule module, Provider<TransferPresenter2<SupportView>> provider) {
    return new ProvideSupportPresenterFactory(module, provider);
  }

  @Override
  public SupportPresenter<SupportView> get() {
    // Returns the module's presenter after Preconditions.checkNotNull, which throws with the
    // @Provides message on null.
    return Preconditions.checkNotNull(
        module.provideSupportPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
