/*
 * Supplies BalancePresenter<BalanceView>. On every get(), a QrPaymentPresenter<BalanceView> is
 * fetched from providerProvider and handed to ActivityModule.provideBalancePresenter, and that
 * method's result is returned. A null result becomes a NullPointerException carrying the fixed
 * message. create only wraps the constructor, and no result is stored between calls.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.BalancePresenter;
import tn.anypli.mobiposte.contract.BalanceView;
import tn.anypli.mobiposte.presenter.QrPaymentPresenter;

public final class ProvideBalancePresenterFactory implements Factory<BalancePresenter<BalanceView>> {
  private final ActivityModule module;

  private final Provider<QrPaymentPresenter<BalanceView>> providerProvider;

  public ProvideBalancePresenterFactory(
      ActivityModule module, Provider<QrPaymentPresenter<BalanceView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BalancePresenter<BalanceView> get() {
    return Preconditions.checkNotNull(
        module.provideBalancePresenter(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideBalancePresenterFactory create(
      ActivityModule module, Provider<QrPaymentPresenter<BalanceView>> providerProvider) {
    return new ProvideBalancePresenterFactory(module, providerProvider);
  }
}
