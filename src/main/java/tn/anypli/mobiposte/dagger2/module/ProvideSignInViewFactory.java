/*
 * Supplies SignInView<ConfirmationView>. On each get(), a RechargeCardPresenter<ConfirmationView>
 * from providerProvider goes to ActivityModule.provideSignInView, and that method's return value
 * is passed back. If it is null, Preconditions.checkNotNull throws NullPointerException with the
 * fixed message. create only wraps the constructor, and no instance is retained between get()
 * calls.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ConfirmationView;
import tn.anypli.mobiposte.contract.SignInView;
import tn.anypli.mobiposte.pinconfirm.RechargeCardPresenter;

public final class ProvideSignInViewFactory implements Factory<SignInView<ConfirmationView>> {
  private final ActivityModule module;

  private final Provider<RechargeCardPresenter<ConfirmationView>> providerProvider;

  public ProvideSignInViewFactory(
      ActivityModule module, Provider<RechargeCardPresenter<ConfirmationView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SignInView<ConfirmationView> get() {
    return Preconditions.checkNotNull(
        module.provideSignInView(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideSignInViewFactory create(
      ActivityModule module,
      Provider<RechargeCardPresenter<ConfirmationView>> providerProvider) {
    return new ProvideSignInViewFactory(module, providerProvider);
  }
}
