/*
 * Assembles the OkHttpClient from separately provided parts: a logging interceptor, a
 * PreferenceStore used as a second interceptor, a disk Cache and a CertificatePinner. No method
 * carries a scope annotation, so each resolution runs the method again. Context and ApiRepository
 * must be bound elsewhere in the graph.
 */
package tn.anypli.mobiposte.dagger2.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import tn.anypli.mobiposte.remote.network.PreferenceStore;
import tn.anypli.mobiposte.util.ApiRepository;
import tn.anypli.mobiposte.util.Logger;

@Module(includes = {ContextModule.class, AppServicesModule.class})
public class NetworkModule2 {

    private String tag = NetworkModule2.class.getSimpleName();

    @Provides
    public HttpLoggingInterceptor provideLoggingInterceptor() {
        // Level.BODY logs request and response lines, headers and bodies, each sent to Logger.log
        // under tag.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> Logger.log(tag, message));
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    @Provides
    public PreferenceStore provideAuthInterceptor(ApiRepository apiRepository, Context context) {
        return new PreferenceStore(apiRepository, context);
    }

    @Provides
    public Cache provideCache(File cacheDir) {
        // 10 * 1000 * 1000 is 10,000,000 bytes, a decimal 10 MB rather than 10 MiB (10,485,760
        // bytes).
        return new Cache(cacheDir, 10 * 1000 * 1000);
    }

    @Provides
    public File provideCacheDir(Context application) {
        return new File(application.getCacheDir(), "okhttp_cache");
    }

    @Provides
    public CertificatePinner provideCertificatePinner() {
        // Both hosts get the same three SHA-256 pins. A connection to either host fails unless its
        // certificate chain matches at least one of them.
        return new CertificatePinner.Builder()
                .add("api.example",
                        "sha256/t2BXtCKaa+5r2jxNWR3YAUvfB4XSEeihOmN1B8W4vCI=",
                        "sha256/zUIraRNo+4JoAYA7ROeWjARtIoN4rIEbCpfCRQT6N6A=",
                        "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")
                .add("secure.example",
                        "sha256/t2BXtCKaa+5r2jxNWR3YAUvfB4XSEeihOmN1B8W4vCI=",
                        "sha256/zUIraRNo+4JoAYA7ROeWjARtIoN4rIEbCpfCRQT6N6A=",
                        "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")
                .build();
    }

    @Provides
    public OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor, PreferenceStore authInterceptor,
            Cache cache, CertificatePinner certificatePinner) {

        // All three timeouts are 30 seconds. The logging interceptor is added first, so it is the
        // outer one and logs the request before PreferenceStore handles it.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(authInterceptor)
                .cache(cache)
                .certificatePinner(certificatePinner)
                .build();
    }
}
