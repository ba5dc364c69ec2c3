/*
 * Dagger module that builds a new ApiRepository from the application Context supplied by the
 * included ContextModule.
 */
package tn.anypli.mobiposte.dagger2.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import tn.anypli.mobiposte.util.ApiRepository;

@Module(includes = ContextModule.class)
public class AppServicesModule {

  @Provides
  public ApiRepository provideApiRepository(Context context) {
    return new ApiRepository(context);
  }
}
