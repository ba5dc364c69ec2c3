package tn.anypli.mobiposte.dagger2.module;

import android.app.Service;

import dagger.Module;
import dagger.Provides;

@Module
public class ServiceModule {

  private Service service;

  public ServiceModule(Service service) {
    this.service = service;
  }

  /**
   * Provides the Service this module was built with.
   */
  @Provides
  public Service provideService() {
    return service;
  }
}
