/*
 * Implements AppComponent by wiring provider chains for the HTTP stack, JSON, image loading, the
 * repository and the database, then handing their products to three base classes and to dependent
 * components. The Builder collects module instances and supplies defaults for all except the
 * context module. Construction runs initialize, which creates every provider once, in dependency
 * order. Each provider is wrapped in DoubleCheck, so its object is built on first request and then
 * shared for the life of this component. The provision methods and inject helpers only read these
 * providers.
 */
package tn.anypli.mobiposte.component;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import java.io.File;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tn.anypli.mobiposte.adapter.holder.BaseHolder;
import tn.anypli.mobiposte.adapter.holder.BaseHolderMembersInjector;
import tn.anypli.mobiposte.dagger2.module.ProvideApiRepositoryFactory;
import tn.anypli.mobiposte.dagger2.module.AppServicesModule;
import tn.anypli.mobiposte.dagger2.module.CacheDirProvidesFactory;
import tn.anypli.mobiposte.dagger2.module.CacheProvidesFactory;
import tn.anypli.mobiposte.dagger2.module.CertificatePinnerProvidesFactory;
import tn.anypli.mobiposte.dagger2.module.ContextFactory;
import tn.anypli.mobiposte.dagger2.module.ContextModule;
import tn.anypli.mobiposte.dagger2.module.DatabaseModule;
import tn.anypli.mobiposte.dagger2.module.GlideModule;
import tn.anypli.mobiposte.dagger2.module.ProvideLoggingInterceptorFactory;
import tn.anypli.mobiposte.dagger2.module.NetworkModule;
import tn.anypli.mobiposte.dagger2.module.NetworkModule2;
import tn.anypli.mobiposte.dagger2.module.ProvideOkHttpClientFactory;
import tn.anypli.mobiposte.dagger2.module.ProvideAuthInterceptorFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidesApiFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidesDatabaseFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidesGsonFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidesRetrofitFactory;
import tn.anypli.mobiposte.dagger2.module.ImageLoaderModule;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.remote.network.PreferenceStore;
import tn.anypli.mobiposte.repository.BaseService;
import tn.anypli.mobiposte.repository.ServiceMembersInjector;
import tn.anypli.mobiposte.ui.activity.BaseActivity_MembersInjector;
import tn.anypli.mobiposte.ui.activity.BaseActivity;
import tn.anypli.mobiposte.util.ApiRepository;

public final class AppComponentImpl implements AppComponent {
    /**
     * Every provider field is assigned exactly once, in initialize, during construction. None is
     * reassigned afterwards.
     */
    private Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider;

    private Provider<File> cacheDirProvider;

    private Provider<okhttp3.CertificatePinner> certificatePinnerProvider;

    private Provider<okhttp3.Cache> cacheProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Gson> gsonProvider;

    private Provider<ApiService> apiProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<Context> contextProvider;

    private Provider<ApiRepository> apiRepositoryProvider;

    private Provider<PreferenceStore> preferenceStoreProvider;

    private Provider<RequestManager> requestManagerProvider;

    private Provider<MobiPosteDatabase> databaseProvider;

    @Override
    public RequestManager provideRequestManager() {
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

    /**
     * The only way to obtain an instance, since the constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    private AppComponentImpl(Builder builder) {
        initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.contextProvider =
                DoubleCheck.provider(ContextFactory.create(
                        builder.contextModule));
        this.requestManagerProvider =
                DoubleCheck.provider(ImageLoaderModule.create(
                        builder.glideModule, contextProvider));
        this.loggingInterceptorProvider =
                DoubleCheck.provider(ProvideLoggingInterceptorFactory.create(
                        builder.networkModule2));
        this.apiRepositoryProvider =
                DoubleCheck.provider(ProvideApiRepositoryFactory.create(
                        builder.appServicesModule, contextProvider));
        // The PreferenceStore binding is built from the repository and the context, so
        // apiRepositoryProvider must already be set. It is then fed into the OkHttp client below.
        this.preferenceStoreProvider =
                DoubleCheck.provider(ProvideAuthInterceptorFactory.create(
                        builder.networkModule2, apiRepositoryProvider, contextProvider));
        this.cacheDirProvider =
                DoubleCheck.provider(CacheDirProvidesFactory.create(
                        builder.networkModule2, contextProvider));
        this.cacheProvider =
                DoubleCheck.provider(CacheProvidesFactory.create(
                        builder.networkModule2, cacheDirProvider));
        this.certificatePinnerProvider =
                DoubleCheck.provider(CertificatePinnerProvidesFactory.create(
                        builder.networkModule2));
        // The client combines logging, the preference store, the disk cache (which needs the cache
        // directory) and the certificate pinner, so all four providers must exist first.
        this.okHttpClientProvider =
                DoubleCheck.provider(ProvideOkHttpClientFactory.create(
                        builder.networkModule2, loggingInterceptorProvider, preferenceStoreProvider,
                        cacheProvider, certificatePinnerProvider));
        this.gsonProvider =
                DoubleCheck.provider(ProvidesGsonFactory.create(
                        builder.networkModule));
        // Retrofit depends on the client and Gson, and ApiService depends on Retrofit. The first
        // apiProvider.get() therefore builds the whole chain down to the cache directory, and does
        // so only once.
        this.retrofitProvider =
                DoubleCheck.provider(ProvidesRetrofitFactory.create(
                        builder.networkModule, okHttpClientProvider, gsonProvider));
        this.apiProvider =
                DoubleCheck.provider(ProvidesApiFactory.create(
                        builder.networkModule, retrofitProvider));
        this.databaseProvider =
                DoubleCheck.provider(ProvidesDatabaseFactory.create(
                        builder.databaseModule, contextProvider));
    }

    /**
     * Passes DoubleCheck.lazy of the provider instead of a value from get(), unlike
     * injectBaseService.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
        // The request manager is only created when the activity first calls get on the Lazy.
        // Because the provider is itself wrapped in DoubleCheck, every activity and holder still
        // shares one instance.
        BaseActivity_MembersInjector.injectGlide(instance, DoubleCheck.lazy(this.requestManagerProvider));

        return instance;
    }

    /**
     * Resolves all three dependencies immediately. The first BaseService injected therefore
     * triggers creation of the HTTP stack, the repository and the database.
     */
    private BaseService injectBaseService(BaseService instance) {
        ServiceMembersInjector.injectApi(instance, apiProvider.get());

        ServiceMembersInjector.injectPrefs(instance, apiRepositoryProvider.get());

        ServiceMembersInjector.injectDatabase(instance, databaseProvider.get());
        return instance;
    }

    private BaseHolder injectBaseHolder(BaseHolder instance) {
        BaseHolderMembersInjector.injectRequestManager(instance, DoubleCheck.lazy(this.requestManagerProvider));
        return instance;
    }

    /**
     * Collects module instances before build. Only the context module has a setter, so the other
     * five fields stay null until build fills them with new default instances.
     */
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
         * Preconditions.checkNotNull throws NullPointerException on null. The context module can
         * therefore only be missing if this method is never called.
         */
        public Builder setAppModule(ContextModule appModule) {
            Preconditions.checkNotNull(appModule);
            this.contextModule = appModule;
            return this;
        }


        /**
         * Throws IllegalStateException if setAppModule was never called, because no default
         * ContextModule is created. Calling build twice on one Builder yields two components that
         * share module instances but not providers, so each would build its own copies of the
         * shared objects.
         */
        public AppComponent build() {
            if (contextModule == null)
                throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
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
