/*
 * Forwards the mandate cashing call to ApiService.createPayment with the stored token added in
 * front.
 */
package tn.anypli.mobiposte.api.impl;

import javax.inject.Inject;

import io.reactivex.Observable;

import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.repository.BaseService;
import tn.anypli.mobiposte.repository.PaymentApi;
import tn.anypli.mobiposte.util.ApiRepository;
import tn.anypli.mobiposte.data.BalanceResponse;

/**
 * Cashes a mandate.
 */
public class PaymentRepository extends BaseService implements PaymentApi {

    @Inject
    public PaymentRepository(ApiService api, MobiPosteDatabase db, ApiRepository prefs) {
        super(api, db, prefs);
    }

    @Override
    public Observable<BalanceResponse> createPayment(String amount, String type, String organismCode, String contract,
                                                     String idTerminal, String osType, String osVersion,
                                                     String identifier, String msisdn) {
        // The other arguments follow in the order received: amount, type, organism code, contract,
        // terminal and OS details, then identifier and msisdn. This order must match the
        // parameters of ApiService.createPayment.
        return getApi().createPayment(getPrefs().getToken(), amount, type, organismCode, contract, idTerminal, osType,
                osVersion, identifier, msisdn);
    }
}
