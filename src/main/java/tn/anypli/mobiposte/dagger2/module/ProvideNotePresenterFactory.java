/*
 * Supplies NotePresenter<NoteView>. Each get() obtains a RechargePresenter<NoteView> from
 * providerProvider, passes it to ActivityModule.provideNotePresenter and returns what comes back.
 * Preconditions.checkNotNull throws NullPointerException with the fixed message when that value is
 * null. create merely calls the constructor, and nothing is stored between get() calls.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.NotePresenter;
import tn.anypli.mobiposte.contract.NoteView;
import tn.anypli.mobiposte.presenter.RechargePresenter;

public final class ProvideNotePresenterFactory implements Factory<NotePresenter<NoteView>> {
  private final ActivityModule module;

  private final Provider<RechargePresenter<NoteView>> providerProvider;

  public ProvideNotePresenterFactory(
      ActivityModule module, Provider<RechargePresenter<NoteView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public NotePresenter<NoteView> get() {
    return Preconditions.checkNotNull(
        module.provideNotePresenter(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideNotePresenterFactory create(
      ActivityModule module, Provider<RechargePresenter<NoteView>> providerProvider) {
    return new ProvideNotePresenterFactory(module, providerProvider);
  }
}
