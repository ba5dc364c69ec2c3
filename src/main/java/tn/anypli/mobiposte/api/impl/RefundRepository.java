/*
 * Fetches the account's statement entries of one given type through ApiService's statement/account
 * call. It adds the stored token and passes the type and device fields through unchanged.
 */
package tn.anypli.mobiposte.api.impl;

import javax.inject.Inject;

import io.reactivex.Observable;

import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.repository.BaseService;
import tn.anypli.mobiposte.repository.TransferApi;
import tn.anypli.mobiposte.util.ApiRepository;
import tn.anypli.mobiposte.response.statement.StatementResponse;

/**
 * The account screen's list of operations of one kind.
 */
public class RefundRepository extends BaseService implements TransferApi {

    @Inject
    public RefundRepository(ApiService api, MobiPosteDatabase db, ApiRepository prefs) {
        super(api, db, prefs);
    }

    @Override
    public Observable<StatementResponse> requestTransfer(String type, String idTerminal, String osType,
                                                         String osVersion) {
        // getToken() is read on every call; the type string is forwarded as is, with no check
        // here.
        return getApi().requestTransfer(getPrefs().getToken(), type, idTerminal, osType, osVersion);
    }
}
