/*
 * Sends one airtime top-up request to the refill endpoint and returns its Observable.
 */
package tn.anypli.mobiposte.api.impl;

import javax.inject.Inject;

import io.reactivex.Observable;

import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.repository.BaseService;
import tn.anypli.mobiposte.repository.ProfileApi;
import tn.anypli.mobiposte.util.ApiRepository;
import tn.anypli.mobiposte.model.payment.PaymentRequest;
import tn.anypli.mobiposte.model.payment.PaymentResponse;

/**
 * Mobile airtime top-up.
 */
public class OrderRepository extends BaseService implements ProfileApi {

    @Inject
    public OrderRepository(ApiService api, MobiPosteDatabase db, ApiRepository prefs) {
        super(api, db, prefs);
    }

    @Override
    public Observable<PaymentResponse> updateProfile(String pin, String phone, String amount, String operator,
                                                     String idTerminal, String osType, String osVersion) {
        // The stored token goes inside PaymentRequest, first, followed by PIN, phone, amount,
        // operator and the terminal and OS details, all as given; the amount stays text.
        return getApi().refill(new PaymentRequest(getPrefs().getToken(), pin, phone, amount, operator, idTerminal,
                osType, osVersion));
    }
}
