/*
 * Factory that yields a Glide RequestManager by passing the Context from its provider into
 * GlideModule.provideGlide. Each get asks for the Context again and calls the module again. A null
 * RequestManager is turned into a NullPointerException rather than returned.
 */
package tn.anypli.mobiposte.dagger2.module;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageLoaderModule implements Factory<RequestManager> {
  private final GlideModule module;

  private final Provider<Context> contextProvider;

  public ImageLoaderModule(GlideModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ImageLoaderModule create(GlideModule module, Provider<Context> contextProvider) {
    return new ImageLoaderModule(module, contextProvider);
  }

  @Override
  public RequestManager get() {
    RequestManager result = module.provideGlide(contextProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
