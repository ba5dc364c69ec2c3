/*
 * Builds a new QrScanPresenter on each get() call using the ServiceApi that the held provider
 * returns at that moment; create() is a static shorthand for the constructor.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.CameraView2;
import tn.anypli.mobiposte.repository.ServiceApi;

/**
 * This class is used by Dagger to create a QrScanPresenter instance for injection.
 * Dagger provides the required dependencies to the {@link #get()} method
 * and this provider injects them into the constructor of
 * <code>QrScanPresenter</code>.
 */
public final class QrScanPresenterFactory<V extends CameraView2>
    implements Factory<QrScanPresenter<V>> {
  /**
   * Queried on every get(), so presenters share a ServiceApi only if the provider returns the same
   * one.
   */
  private final Provider<ServiceApi> useCaseProvider;

  public QrScanPresenterFactory(Provider<ServiceApi> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public QrScanPresenter<V> get() {
    return new QrScanPresenter<V>(useCaseProvider.get());
  }

  public static <V extends CameraView2> QrScanPresenterFactory<V> create(
      Provider<ServiceApi> useCaseProvider) {
    return new QrScanPresenterFactory<>(useCaseProvider);
  }
}
