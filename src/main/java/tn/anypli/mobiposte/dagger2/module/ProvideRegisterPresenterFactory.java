/*
 * Supplies RegisterPresenter<RegisterView>. Each get() fetches a TransferPresenter<RegisterView>
 * from providerProvider, hands it to ActivityModule.provideRegisterPresenter and returns that
 * method's result. A null result makes Preconditions.checkNotNull throw NullPointerException with
 * the fixed message. create just calls the constructor, and the module runs again on every get().
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.RegisterPresenter;
import tn.anypli.mobiposte.contract.RegisterView;
import tn.anypli.mobiposte.presenter.TransferPresenter;

public final class ProvideRegisterPresenterFactory implements Factory<RegisterPresenter<RegisterView>> {
  private final ActivityModule module;

  private final Provider<TransferPresenter<RegisterView>> providerProvider;

  public ProvideRegisterPresenterFactory(
      ActivityModule module, Provider<TransferPresenter<RegisterView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public RegisterPresenter<RegisterView> get() {
    return Preconditions.checkNotNull(
        module.provideRegisterPresenter(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideRegisterPresenterFactory create(
      ActivityModule module, Provider<TransferPresenter<RegisterView>> providerProvider) {
    return new ProvideRegisterPresenterFactory(module, providerProvider);
  }
}
