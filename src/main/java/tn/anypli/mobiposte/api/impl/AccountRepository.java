/*
 * Passes the version lookup straight to ApiService, reached through BaseService's getApi, with the
 * terminal id and OS details.
 */
package tn.anypli.mobiposte.api.impl;

import javax.inject.Inject;

import io.reactivex.Observable;

import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.repository.BaseService;
import tn.anypli.mobiposte.repository.LookupApi;
import tn.anypli.mobiposte.util.ApiRepository;
import tn.anypli.mobiposte.data.VersionResponse;

/**
 * The application version the server expects.
 */
public class AccountRepository extends BaseService implements LookupApi {

    @Inject
    public AccountRepository(ApiService api, MobiPosteDatabase db, ApiRepository prefs) {
        super(api, db, prefs);
    }

    @Override
    public Observable<VersionResponse> fetchLookup(String idTerminal, String osType, String osVersion) {
        // Unlike the card and account calls, this one sends no stored token.
        return getApi().fetchLookup(idTerminal, osType, osVersion);
    }
}
