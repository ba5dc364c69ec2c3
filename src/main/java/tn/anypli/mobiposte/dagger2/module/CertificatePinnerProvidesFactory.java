/*
 * Returns the CertificatePinner from NetworkModule2.provideCertificatePinner, which takes no
 * inputs, so this class holds no providers. Each get() calls the module again, and
 * Preconditions.checkNotNull turns a null result into a NullPointerException.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.CertificatePinner;

public final class CertificatePinnerProvidesFactory implements Factory<CertificatePinner> {
  private final NetworkModule2 module;

  public CertificatePinnerProvidesFactory(NetworkModule2 module) {
    this.module = module;
  }

  @Override
  public CertificatePinner get() {
    return Preconditions.checkNotNull(
        module.provideCertificatePinner(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CertificatePinnerProvidesFactory create(NetworkModule2 module) {
    return new CertificatePinnerProvidesFactory(module);
  }
}
