/*
 * Dagger factory for DetailPresenter<DetailView>. It pulls a SubmitPresenter<DetailView> and hands
 * it to ActivityModule.provideDetailPresenter.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.DetailPresenter;
import tn.anypli.mobiposte.contract.DetailView;
import tn.anypli.mobiposte.presenter.SubmitPresenter;

public final class ProvideDetailPresenterFactory implements Factory<DetailPresenter<DetailView>> {
  private final ActivityModule module;

  /**
   * The view type parameter on this provider and on the factory's result must stay identical, or
   * the module call no longer type-checks.
   */
  private final Provider<SubmitPresenter<DetailView>> provider;

  public ProvideDetailPresenterFactory(
      ActivityModule module, Provider<SubmitPresenter<DetailView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideDetailPresenterFactory create(
      ActivityModule module, Provider<SubmitPresenter<DetailView>> provider) {
    return new ProvideDetailPresenterFactory(module, provider);
  }

  @Override
  public DetailPresenter<DetailView> get() {
    // One provider lookup per get(), then a non-null check on the module's result.
    return Preconditions.checkNotNull(
        module.provideDetailPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
