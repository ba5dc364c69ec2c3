/*
 * Supplies PaymentView2<CardView>. On each get(), a CameraPresenter<CardView> from
 * providerProvider is passed to ActivityModule.providePaymentView2, and that method's value is
 * returned. Preconditions.checkNotNull throws NullPointerException with the fixed message if the
 * value is null. create only forwards to the constructor, and no result is cached here.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.CardView;
import tn.anypli.mobiposte.contract.PaymentView2;
import tn.anypli.mobiposte.pinconfirm.CameraPresenter;

public final class ProvidePaymentView2Factory implements Factory<PaymentView2<CardView>> {
  private final ActivityModule module;

  private final Provider<CameraPresenter<CardView>> providerProvider;

  public ProvidePaymentView2Factory(
      ActivityModule module, Provider<CameraPresenter<CardView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PaymentView2<CardView> get() {
    return Preconditions.checkNotNull(
        module.providePaymentView2(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidePaymentView2Factory create(
      ActivityModule module, Provider<CameraPresenter<CardView>> providerProvider) {
    return new ProvidePaymentView2Factory(module, providerProvider);
  }
}
