/*
 * Base class holding the service, database and preferences handles shared by the API
 * implementations, which read them through the protected getters.
 */
package tn.anypli.mobiposte.repository;

import javax.inject.Inject;

import tn.anypli.mobiposte.MobiPostApplication;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.util.ApiRepository;

public class BaseService {
    @Inject protected ApiRepository prefs;
    @Inject protected MobiPosteDatabase database;
    @Inject protected ApiService api;
    /**
     * The no-argument form asks the application's component to fill the injected fields.
     */
    @Inject public BaseService() {
        MobiPostApplication.getInstance().getAppComponent().inject(this);
    }

    protected ApiService getApi() {
        return api;
    }
    protected MobiPosteDatabase getDatabase() {
        return database;
    }
    protected ApiRepository getPrefs() {
        return prefs;
    }
    /**
     * Sets the three fields directly, without going through the application component.
     */
    public BaseService(ApiService apiService,
                       MobiPosteDatabase mobiPosteDatabase,
                       ApiRepository apiRepository) {
        this.api = apiService;
        this.prefs = apiRepository;
        this.database = mobiPosteDatabase;
    }

}
