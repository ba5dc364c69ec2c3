/*
 * Declares the application-level Dagger component built from the network, Glide, app-service and
 * database modules. It injects three base classes and exposes five objects that dependent
 * components, such as ActivityComponent, can use.
 */
package tn.anypli.mobiposte.component;

import com.bumptech.glide.RequestManager;

import dagger.Component;

import tn.anypli.mobiposte.adapter.holder.BaseHolder;
import tn.anypli.mobiposte.dagger2.module.AppServicesModule;
import tn.anypli.mobiposte.dagger2.module.DatabaseModule;
import tn.anypli.mobiposte.dagger2.module.GlideModule;
import tn.anypli.mobiposte.dagger2.module.NetworkModule;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.repository.BaseService;
import tn.anypli.mobiposte.ui.activity.BaseActivity;
import tn.anypli.mobiposte.util.ApiRepository;

@Component(modules = { NetworkModule.class, GlideModule.class, AppServicesModule.class, DatabaseModule.class})
public interface AppComponent {

    RequestManager provideRequestManager();

    void inject(BaseHolder baseHolder);

    void inject(BaseService baseService);

    void inject(BaseActivity baseActivity);

    com.google.gson.Gson provideGson();

    // Despite its name, this returns the ApiService binding, which the implementation builds from
    // Retrofit.
    ApiService provideCache();

    MobiPosteDatabase provideDatabase();

    ApiRepository provideRepository();

}
