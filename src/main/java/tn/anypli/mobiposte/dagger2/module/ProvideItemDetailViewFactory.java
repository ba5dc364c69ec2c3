/*
 * Supplies ItemDetailView<TransactionListView>. Each get() pulls a
 * RecipientListPresenter<TransactionListView> from providerProvider, passes it to
 * ActivityModule.provideItemDetailView and returns the result. If the module returns null,
 * Preconditions.checkNotNull throws NullPointerException with the fixed message. create does
 * nothing beyond calling the constructor, and every get() reaches the module again.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ItemDetailView;
import tn.anypli.mobiposte.contract.TransactionListView;
import tn.anypli.mobiposte.transfer.RecipientListPresenter;

public final class ProvideItemDetailViewFactory implements Factory<ItemDetailView<TransactionListView>> {
  private final ActivityModule module;

  private final Provider<RecipientListPresenter<TransactionListView>> providerProvider;

  public ProvideItemDetailViewFactory(
      ActivityModule module,
      Provider<RecipientListPresenter<TransactionListView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ItemDetailView<TransactionListView> get() {
    return Preconditions.checkNotNull(
        module.provideItemDetailView(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideItemDetailViewFactory create(
      ActivityModule module,
      Provider<RecipientListPresenter<TransactionListView>> providerProvider) {
    return new ProvideItemDetailViewFactory(module, providerProvider);
  }
}
