package tn.anypli.mobiposte.dagger2.module;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.p.a_2;

import dagger.Module;
import dagger.Provides;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import tn.anypli.mobiposte.util.Logger;

/**
 * Including these modules puts their bindings in the same graph as provideGlide.
 */
@Module(includes = {ContextModule.class, NetworkModule2.class})
public class GlideModule extends a_2 {

    private String tag = GlideModule.class.getSimpleName();

    private d.i0.a_2 createLoggingInterceptor() {
        // Every string the interceptor emits goes to Logger.log under the tag GlideModule.
        d.i0.a_2 interceptor = new d.i0.a_2(s -> Logger.log(tag, s));
        interceptor.a(d.i0.a_2.a_3.BODY);
        return interceptor;
    }

    // Builds a new client on each call; nothing here keeps or reuses it.
    private d.x createHttpClient() {
        return new d.x.b_2()
                // Timeouts
                .a(30L, TimeUnit.SECONDS)
                .c(30L, TimeUnit.SECONDS)
                .b(30L, TimeUnit.SECONDS)
                // Interceptors
                .a(createLoggingInterceptor()) // Logging
                .a();
    }

    @Provides
    public com.bumptech.glide.k provideGlide(Context context) {
        return GlideProvider.provideGlide(context)
                .h()
                .a(context);
    }

    @Override
    public void a(Context context, com.bumptech.glide.d_2 builder) {
        builder.a(3);
        // Both calls below pass 20971520, which is 20 × 1024 × 1024.
        builder.a(new com.bumptech.glide.load.engine.a0.g(20971520L));
        builder.a(new com.bumptech.glide.load.engine.a0.f_2(context, 20971520L));
    }

    @Override
    public void a(Context context, com.bumptech.glide.c_2 glide, Registry registry) {
        registry.b(com.bumptech.glide.load.n.g.class, InputStream.class,
                new com.bumptech.glide.integration.okhttp3.c_2.a_2(createHttpClient()));
    }
}
