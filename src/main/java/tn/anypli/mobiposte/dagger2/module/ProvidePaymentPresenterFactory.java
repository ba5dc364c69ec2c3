/*
 * Supplies PaymentPresenter<PaymentView>. Each get() reads a RegistrationPresenter<PaymentView>
 * from providerProvider, feeds it to ActivityModule.providePaymentPresenter and returns the
 * result. A null result is turned into a NullPointerException with the fixed message by
 * Preconditions.checkNotNull. create is a static form of the constructor, and each call reaches
 * the module afresh.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.PaymentPresenter;
import tn.anypli.mobiposte.contract.PaymentView;
import tn.anypli.mobiposte.presenter.RegistrationPresenter;

public final class ProvidePaymentPresenterFactory implements Factory<PaymentPresenter<PaymentView>> {
  private final ActivityModule module;

  private final Provider<RegistrationPresenter<PaymentView>> providerProvider;

  public ProvidePaymentPresenterFactory(
      ActivityModule module, Provider<RegistrationPresenter<PaymentView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PaymentPresenter<PaymentView> get() {
    return Preconditions.checkNotNull(
        module.providePaymentPresenter(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidePaymentPresenterFactory create(
      ActivityModule module, Provider<RegistrationPresenter<PaymentView>> providerProvider) {
    return new ProvidePaymentPresenterFactory(module, providerProvider);
  }
}
