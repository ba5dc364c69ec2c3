/*
 * Configures Glide for the app and exposes a Glide RequestManager to Dagger. Glide calls
 * applyOptions to set the log level and cache sizes, then registerComponents to send URL loads
 * through an OkHttp client built here with 30-second timeouts and a body-level logging
 * interceptor. Dagger calls provideGlide with a Context from the included modules.
 */
package tn.anypli.mobiposte.dagger2.module;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import dagger.Module;
import dagger.Provides;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import tn.anypli.mobiposte.util.Logger;

@Module(includes = {ContextModule.class, NetworkModule2.class})
public class GlideModule extends AppGlideModule {

    // Tag passed to Logger for every line the HTTP logging interceptor emits.
    private String tag = GlideModule.class.getSimpleName();

    private okhttp3.logging.HttpLoggingInterceptor createLoggingInterceptor() {
        okhttp3.logging.HttpLoggingInterceptor interceptor = new okhttp3.logging.HttpLoggingInterceptor(s -> Logger.log(tag, s));
        // At BODY level the interceptor logs request and response lines, headers and bodies.
        interceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    // Builds a new client on each call; registerComponents is its only caller here.
    private okhttp3.OkHttpClient createHttpClient() {
        return new okhttp3.OkHttpClient.Builder()
                // Timeouts
                .connectTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                // Interceptors
                .addInterceptor(createLoggingInterceptor()) // Logging
                .build();
    }

    @Provides
    public com.bumptech.glide.RequestManager provideGlide(Context context) {
        return GlideProvider.provideGlide(context)
                .getRequestManagerRetriever()
                .get(context);
    }

    @Override
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
        builder.setLogLevel(3);
        // Both caches get 20971520 bytes: the memory cache holds decoded resources and the disk
        // cache lives in the app's internal cache directory.
        builder.setMemoryCache(new com.bumptech.glide.load.engine.cache.LruResourceCache(20971520L));
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context, 20971520L));
    }

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
        registry.replace(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class,
                new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(createHttpClient()));
    }
}
