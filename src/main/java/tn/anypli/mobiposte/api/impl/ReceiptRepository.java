/*
 * Issues a mandate through ApiService's mandate/issue call. It adds the session token read from
 * the preferences to the caller's fields and hands back the PinResponse Observable, which sends
 * nothing until it is subscribed.
 */
package tn.anypli.mobiposte.api.impl;

import javax.inject.Inject;

import io.reactivex.Observable;

import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.repository.BaseService;
import tn.anypli.mobiposte.repository.ApiContract;
import tn.anypli.mobiposte.util.ApiRepository;
import tn.anypli.mobiposte.data.PinResponse;

/**
 * Issues a cash mandate.
 */
public class ReceiptRepository extends BaseService implements ApiContract {

    @Inject
    public ReceiptRepository(ApiService api, MobiPosteDatabase db, ApiRepository prefs) {
        super(api, db, prefs);
    }

    @Override
    public Observable<PinResponse> createRefund(String pin, String type, String name, String phone, String amount,
                                                String idTerminal, String osType, String osVersion) {
        // The token is read when this method runs, not when the repository is built, so a token
        // saved later is still the one sent.
        return getApi().createRefund(getPrefs().getToken(), pin, type, name, phone, amount, idTerminal, osType,
                osVersion);
    }
}
