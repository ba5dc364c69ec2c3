/*
 * Produces ReportPresenter<ReportView> for Dagger by routing a PhonePresenter<ReportView> from its
 * provider through ActivityModule.provideReportPresenter on each get().
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ReportPresenter;
import tn.anypli.mobiposte.contract.ReportView;
import tn.anypli.mobiposte.presenter.PhonePresenter;

public final class ProvidesReportPresenterFactory implements Factory<ReportPresenter<ReportView>> {
  private final ActivityModule module;

  /**
   * Queried once per get(); whether calls share a PhonePresenter depends on this provider.
   */
  private final Provider<PhonePresenter<ReportView>> providerProvider;

  public ProvidesReportPresenterFactory(
      ActivityModule module,
      Provider<PhonePresenter<ReportView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvidesReportPresenterFactory create(
      ActivityModule module,
      Provider<PhonePresenter<ReportView>> providerProvider) {
    return new ProvidesReportPresenterFactory(module, providerProvider);
  }

  @Override
  public ReportPresenter<ReportView> get() {
    ReportPresenter<ReportView> result = module.provideReportPresenter(providerProvider.get());
    // Rejects a null from provideReportPresenter with a NullPointerException carrying this
    // message.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
