/*
 * Builds the OkHttp Cache by asking cacheDirProvider for a directory and handing it to
 * NetworkModule2.provideCache. With CacheDirProvidesFactory as that provider, the chain runs from
 * Context to directory to Cache. Each get() calls the module again, and a null result throws
 * NullPointerException.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class CacheProvidesFactory implements Factory<Cache> {
  private final NetworkModule2 module;

  private final Provider<File> cacheDirProvider;

  public CacheProvidesFactory(NetworkModule2 module, Provider<File> cacheDirProvider) {
    this.module = module;
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public Cache get() {
    return Preconditions.checkNotNull(
        module.provideCache(cacheDirProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheProvidesFactory create(
      NetworkModule2 module, Provider<File> cacheDirProvider) {
    return new CacheProvidesFactory(module, cacheDirProvider);
  }
}
