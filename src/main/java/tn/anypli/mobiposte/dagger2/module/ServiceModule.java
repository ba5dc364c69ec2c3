package tn.anypli.mobiposte.dagger2.module;

import android.app.Service;

import dagger.Module;
import dagger.Provides;

@Module
public class ServiceModule {

  private Service service;

  /**
   * Provides whatever Service this module instance's field currently holds.
   */
  @Provides
  public Service provideService() {
    return service;
  }
}
