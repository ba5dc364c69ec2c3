package tn.anypli.mobiposte.component;

import android.content.Context;

import com.bumptech.glide.k;
import com.google.gson.Gson;

import d.x;

import java.io.File;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tn.anypli.mobiposte.adapter.holder.BaseHolder;
import tn.anypli.mobiposte.adapter.holder.BaseHolderMembersInjector;
import tn.anypli.mobiposte.dagger2.module.ApiRepositoryFactory;
import tn.anypli.mobiposte.dagger2.module.AppServicesModule;
import tn.anypli.mobiposte.dagger2.module.CacheDirProvidesFactory;
import tn.anypli.mobiposte.dagger2.module.CacheProvidesFactory;
import tn.anypli.mobiposte.dagger2.module.CertificatePinnerProvidesFactory;
import tn.anypli.mobiposte.dagger2.module.ContextFactory;
import tn.anypli.mobiposte.dagger2.module.ContextModule;
import tn.anypli.mobiposte.dagger2.module.DatabaseModule;
import tn.anypli.mobiposte.dagger2.module.GlideModule;
import tn.anypli.mobiposte.dagger2.module.LoggingInterceptorFactory;
import tn.anypli.mobiposte.dagger2.module.NetworkModule;
import tn.anypli.mobiposte.dagger2.module.NetworkModule2;
import tn.anypli.mobiposte.dagger2.module.OkHttpClientProvidesFactory;
import tn.anypli.mobiposte.dagger2.module.PreferenceStoreFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidesApiFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidesDatabaseFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidesGsonFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidesRetrofitFactory;
import tn.anypli.mobiposte.dagger2.module.RequestManagerFactory;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.network.api.ApiService;
import tn.anypli.mobiposte.network.api.PreferenceStore;
import tn.anypli.mobiposte.repository.BaseService;
import tn.anypli.mobiposte.repository.ServiceMembersInjector;
import tn.anypli.mobiposte.ui.activity.ActivityHelper;
import tn.anypli.mobiposte.ui.activity.BaseActivity;
import tn.anypli.mobiposte.util.ApiRepository;

/**
 * Implements AppComponent by building every provider once in initialize. The public methods only
 * read those providers.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<d.i0.a_2> loggingInterceptorProvider;

    private Provider<File> cacheDirProvider;

    private Provider<d.g> certificatePinnerProvider;

    private Provider<d.c_2> cacheProvider;

    private Provider<x> okHttpClientProvider;

    private Provider<Gson> gsonProvider;

    private Provider<ApiService> apiProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<Context> contextProvider;

    private Provider<ApiRepository> apiRepositoryProvider;

    private Provider<PreferenceStore> preferenceStoreProvider;

    private Provider<k> requestManagerProvider;

    private Provider<MobiPosteDatabase> databaseProvider;

    @Override
    public k provideRequestManager() {
        return requestManagerProvider.get();
    }

    @Override
    public void inject(BaseActivity baseActivity) {
        injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(BaseService baseService) {
        injectBaseService(baseService);
    }

    @Override
    public void inject(BaseHolder baseHolder) {
        injectBaseHolder(baseHolder);
    }

    @Override
    public Gson provideGson() {
        return gsonProvider.get();
    }

    @Override
    public ApiService provideCache() {
        return apiProvider.get();
    }

    @Override
    public ApiRepository provideRepository() {
        return apiRepositoryProvider.get();
    }

    @Override
    public MobiPosteDatabase provideDatabase() {
        return databaseProvider.get();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private, so instances come only from Builder.build, which fills in the modules first.
     */
    private AppComponentImpl(Builder builder) {
        initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.contextProvider =
                dagger.a.a_2.b(ContextFactory.create(
                        builder.contextModule));
        this.requestManagerProvider =
                dagger.a.a_2.b(RequestManagerFactory.create(
                        builder.glideModule, contextProvider));
        this.loggingInterceptorProvider =
                dagger.a.a_2.b(LoggingInterceptorFactory.create(
                        builder.networkModule2));
        this.apiRepositoryProvider =
                dagger.a.a_2.b(ApiRepositoryFactory.create(
                        builder.appServicesModule, contextProvider));
        this.preferenceStoreProvider =
                dagger.a.a_2.b(PreferenceStoreFactory.create(
                        builder.networkModule2, apiRepositoryProvider, contextProvider));
        // The cache directory must exist before cacheProvider, which is built from it.
        this.cacheDirProvider =
                dagger.a.a_2.b(CacheDirProvidesFactory.create(
                        builder.networkModule2, contextProvider));
        this.cacheProvider =
                dagger.a.a_2.b(CacheProvidesFactory.create(
                        builder.networkModule2, cacheDirProvider));
        this.certificatePinnerProvider =
                dagger.a.a_2.b(CertificatePinnerProvidesFactory.create(
                        builder.networkModule2));
        // The client takes the logging, preference store, cache and certificate pinner providers,
        // so it comes after all four.
        this.okHttpClientProvider =
                dagger.a.a_2.b(OkHttpClientProvidesFactory.create(
                        builder.networkModule2, loggingInterceptorProvider, preferenceStoreProvider,
                        cacheProvider, certificatePinnerProvider));
        this.gsonProvider =
                dagger.a.a_2.b(ProvidesGsonFactory.create(
                        builder.networkModule));
        // Retrofit needs the client and Gson, and apiProvider in turn needs retrofitProvider.
        this.retrofitProvider =
                dagger.a.a_2.b(ProvidesRetrofitFactory.create(
                        builder.networkModule, okHttpClientProvider, gsonProvider));
        this.apiProvider =
                dagger.a.a_2.b(ProvidesApiFactory.create(
                        builder.networkModule, retrofitProvider));
        this.databaseProvider =
                dagger.a.a_2.b(ProvidesDatabaseFactory.create(
                        builder.databaseModule, contextProvider));
    }

    /**
     * Passes dagger.a.a_2.a of the provider instead of a value from get(), unlike
     * injectBaseService.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
        ActivityHelper.injectRequestManager(instance, dagger.a.a_2.a(this.requestManagerProvider));

        return instance;
    }

    /**
     * Fills api, prefs and database in that order, each taken with get() at injection time.
     */
    private BaseService injectBaseService(BaseService instance) {
        ServiceMembersInjector.injectApi(instance, apiProvider.get());

        ServiceMembersInjector.injectPrefs(instance, apiRepositoryProvider.get());

        ServiceMembersInjector.injectDatabase(instance, databaseProvider.get());
        return instance;
    }

    private BaseHolder injectBaseHolder(BaseHolder instance) {
        BaseHolderMembersInjector.injectRequestManager(instance, dagger.a.a_2.a(this.requestManagerProvider));
        return instance;
    }

    public static final class Builder {
        private ContextModule contextModule;

        private AppServicesModule appServicesModule;

        private DatabaseModule databaseModule;

        private GlideModule glideModule;

        private NetworkModule2 networkModule2;

        private NetworkModule networkModule;

        private Builder() {

        }


        /**
         * This is the only module with a setter, and build() fails without it.
         */
        public Builder setAppModule(ContextModule appModule) {
            dagger.a.c_2.a(appModule);
            this.contextModule = appModule;
            return this;
        }


        public AppComponent build() {
            // Throws IllegalStateException naming ContextModule when setAppModule was never
            // called.
            if (contextModule == null)
                throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
            // The remaining modules have no setters, so build() always creates them here when
            // null.
            if (glideModule == null) {
                this.glideModule = new GlideModule();
            }
            if (networkModule2 == null) {
                this.networkModule2 = new NetworkModule2();
            }
            if (appServicesModule == null) {
                this.appServicesModule = new AppServicesModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            return new AppComponentImpl(this);
        }
    }
}
