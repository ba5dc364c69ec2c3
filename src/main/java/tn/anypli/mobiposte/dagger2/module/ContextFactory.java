/*
 * Dagger factory that returns the application Context stored in ContextModule on each get(). If
 * the module hands back null, Preconditions.checkNotNull throws a NullPointerException with the
 * given message.
 */
package tn.anypli.mobiposte.dagger2.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextFactory(ContextModule module) {
    this.module = module;
  }

  public static ContextFactory create(ContextModule module) {
    return new ContextFactory(module);
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
