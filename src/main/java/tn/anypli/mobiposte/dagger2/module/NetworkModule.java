package tn.anypli.mobiposte.dagger2.module;

import dagger.Module;
import dagger.Provides;

import tn.anypli.mobiposte.network.api.ApiService;

@Module(includes = NetworkModule2.class)
public class NetworkModule {

    /**
     * The client and gson come from the graph. gson is passed to retrofit2.p.a.a_2.a, so any
     * change in provideGson reaches that call.
     */
    @Provides
    public retrofit2.m provideRetrofit(d.x okHttpClient, com.google.gson.e_2 gson) {
        return new retrofit2.m.b_2()
                // OkHttp client and base url
                .a(okHttpClient)
                .a("https://backend.example/ws/api/")
                // Converter and call adapter factories
                .a(retrofit2.p.a.a_2.a(gson))
                .a(retrofit2.adapter.rxjava2.g.a())
                .a();
    }

    @Provides
    public com.google.gson.e_2 provideGson() {
        // This builds a new instance on every call.
        return new com.google.gson.e_2();
    }

    @Provides
    public ApiService provideApi(retrofit2.m retrofit) {
        return retrofit.a(ApiService.class);
    }
}
