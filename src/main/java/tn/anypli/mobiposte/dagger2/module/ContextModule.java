/*
 * Supplies a Context to the graph.
 */
package tn.anypli.mobiposte.dagger2.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ContextModule {

  private final Context appContext;

  public ContextModule(Context context) {
    // Keeping the application Context instead of the argument means a short-lived Context passed
    // in, such as an Activity, is not held by the graph.
    this.appContext = context.getApplicationContext();
  }

  @Provides
  public Context provideContext() {
    return appContext;
  }
}
