/*
 * Produces HistoryView2<RecipientView> for Dagger by feeding an InfoPresenter<RecipientView> from
 * its provider into ActivityModule.provideHistoryView2 on each get().
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.HistoryView2;
import tn.anypli.mobiposte.contract.RecipientView;
import tn.anypli.mobiposte.presenter.InfoPresenter;

public final class ProvidesHistoryView2Factory implements Factory<HistoryView2<RecipientView>> {
  private final ActivityModule module;

  /**
   * Read once per get(); the factory caches nothing, so repeated calls return whatever the
   * provider and the module produce each time.
   */
  private final Provider<InfoPresenter<RecipientView>> providerProvider;

  public ProvidesHistoryView2Factory(
      ActivityModule module,
      Provider<InfoPresenter<RecipientView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvidesHistoryView2Factory create(
      ActivityModule module,
      Provider<InfoPresenter<RecipientView>> providerProvider) {
    return new ProvidesHistoryView2Factory(module, providerProvider);
  }

  @Override
  public HistoryView2<RecipientView> get() {
    HistoryView2<RecipientView> result = module.provideHistoryView2(providerProvider.get());
    // A null from provideHistoryView2 becomes a NullPointerException carrying this message.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
