/*
 * Dagger factory that yields a ConnectView<MessageView>. It obtains a LoginPresenter<MessageView>
 * from its provider and passes it to ActivityModule.provideConnectView.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ConnectView;
import tn.anypli.mobiposte.contract.MessageView;
import tn.anypli.mobiposte.presenter.LoginPresenter;

public final class ProvideConnectViewFactory implements Factory<ConnectView<MessageView>> {
  private final ActivityModule module;

  /**
   * The MessageView type argument here must match the returned ConnectView's, since the module
   * method receives this presenter directly.
   */
  private final Provider<LoginPresenter<MessageView>> provider;

  public ProvideConnectViewFactory(
      ActivityModule module, Provider<LoginPresenter<MessageView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideConnectViewFactory create(
      ActivityModule module, Provider<LoginPresenter<MessageView>> provider) {
    return new ProvideConnectViewFactory(module, provider);
  }

  @Override
  public ConnectView<MessageView> get() {
    // provider.get() runs once per call, and a null module result fails with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideConnectView(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
