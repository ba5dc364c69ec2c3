package tn.anypli.mobiposte.dagger2.module;

import dagger.Module;
import dagger.Provides;

import tn.anypli.mobiposte.api.service.ApiService;

@Module(includes = NetworkModule2.class)
public class NetworkModule {

    /**
     * The client and gson come from the graph. gson is passed to GsonConverterFactory.create, so any
     * change in provideGson reaches that call.
     */
    @Provides
    public retrofit2.Retrofit provideRetrofit(okhttp3.OkHttpClient okHttpClient, com.google.gson.Gson gson) {
        return new retrofit2.Retrofit.Builder()
                // OkHttp client and base url
                .client(okHttpClient)
                .baseUrl(System.getProperty("mobipost.api.url", "https://backend.example/ws/api/"))
                // Converter and call adapter factories
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    public com.google.gson.Gson provideGson() {
        // This builds a new instance on every call.
        return new com.google.gson.Gson();
    }

    @Provides
    public ApiService provideApi(retrofit2.Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}
