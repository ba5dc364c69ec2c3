/*
 * Dagger factory for ContactPresenter<ContactView>. Each get() takes a
 * ConfigurePasswordPresenter<ContactView> from its provider and passes it to
 * ActivityModule.provideContactPresenter.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ContactPresenter;
import tn.anypli.mobiposte.contract.ContactView;
import tn.anypli.mobiposte.presenter.ConfigurePasswordPresenter;

public final class ProvideContactPresenterFactory
    implements Factory<ContactPresenter<ContactView>> {
  private final ActivityModule module;

  /**
   * Whether get() yields the same presenter each time depends on how this provider's binding is
   * scoped, not on this factory.
   */
  private final Provider<ConfigurePasswordPresenter<ContactView>> provider;

  public ProvideContactPresenterFactory(
      ActivityModule module, Provider<ConfigurePasswordPresenter<ContactView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideContactPresenterFactory create(
      ActivityModule module, Provider<ConfigurePasswordPresenter<ContactView>> provider) {
    return new ProvideContactPresenterFactory(module, provider);
  }

  @Override
  public ContactPresenter<ContactView> get() {
    // A null module result raises NullPointerException with the @Provides message.
    return Preconditions.checkNotNull(
        module.provideContactPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
