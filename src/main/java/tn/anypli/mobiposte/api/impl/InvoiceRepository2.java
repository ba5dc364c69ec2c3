/*
 * Runs a balance check against the server and returns the response as an Rx observable. The stored
 * auth token comes from preferences at call time. The caller's eight values are passed through
 * unchanged, and nothing is stored locally.
 */
package tn.anypli.mobiposte.api.impl;

import javax.inject.Inject;

import io.reactivex.Observable;
import tn.anypli.mobiposte.data.BalanceCheckResponse;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.repository.BaseService;
import tn.anypli.mobiposte.repository.RecipientApi;
import tn.anypli.mobiposte.util.ApiRepository;

public class InvoiceRepository2  extends BaseService implements RecipientApi {

    @Inject
    public InvoiceRepository2(ApiService api, MobiPosteDatabase db, ApiRepository prefs) {
        super(api,db,prefs);
    }
    @Override
    public Observable<BalanceCheckResponse> fetchRecipients(String amount, String sender,
                                                   String plateform,
                                                   String merchantCode,
                                                   String currencyCode,
                                                   String terminal, String recipientId, String convention) {

        // The auth token goes in second place, after the amount, not first as in the other
        // repositories. The remaining values keep the caller's order, so reordering parameters
        // here changes what the server receives.
        return getApi().checkBalance(amount,
                this.getPrefs().getAuthToken(),
                sender,
                plateform,
                merchantCode,
                currencyCode,
                terminal,
                recipientId,
                convention);
    }
}
