/*
 * Supplies the cache directory. Each get() pulls a Context from applicationProvider and passes it
 * to NetworkModule2.provideCacheDir. A null result makes Preconditions.checkNotNull throw
 * NullPointerException with the given message. CacheProvidesFactory accepts a Provider<File> such
 * as this one.
 */
package tn.anypli.mobiposte.dagger2.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class CacheDirProvidesFactory implements Factory<File> {
  private final NetworkModule2 module;

  private final Provider<Context> applicationProvider;

  public CacheDirProvidesFactory(NetworkModule2 module, Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public File get() {
    return Preconditions.checkNotNull(
        module.provideCacheDir(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheDirProvidesFactory create(
      NetworkModule2 module, Provider<Context> applicationProvider) {
    return new CacheDirProvidesFactory(module, applicationProvider);
  }
}
