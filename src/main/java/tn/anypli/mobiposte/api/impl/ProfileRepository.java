/*
 * Wraps a single remote call, getImfList. It sends the stored auth token first, followed by the
 * caller's three values in order, and returns the service's observable unchanged.
 */
package tn.anypli.mobiposte.api.impl;

import javax.inject.Inject;

import io.reactivex.Observable;
import tn.anypli.mobiposte.data.ImfListResponse;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.repository.ApiListener;
import tn.anypli.mobiposte.repository.BaseService;
import tn.anypli.mobiposte.util.ApiRepository;

public class ProfileRepository  extends BaseService implements ApiListener {

    @Inject
    public ProfileRepository(ApiService api, MobiPosteDatabase db, ApiRepository prefs) {
        super(api,db,prefs);
    }

    public Observable<ImfListResponse> fetchProfile(String imf,String code, String valid) {
        return getApi().getImfList(getPrefs().getAuthToken(),imf,code,valid);
    }
}
