/*
 * Two calls for student inscription, both sending the stored token, terminal id and OS details
 * before the student id. fetchInvoice reads the student's details, and fetchTicket pays with an
 * amount and the PIN.
 */
package tn.anypli.mobiposte.api.impl;

import javax.inject.Inject;

import io.reactivex.Observable;

import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.repository.BaseService;
import tn.anypli.mobiposte.repository.TicketApi;
import tn.anypli.mobiposte.util.ApiRepository;
import tn.anypli.mobiposte.data.AuthorizationResponse2;
import tn.anypli.mobiposte.data.BeneficiaryResponse;

/**
 * Student inscription: the student's details, then the payment.
 */
public class InvoiceRepository extends BaseService implements TicketApi {

    @Inject
    public InvoiceRepository(ApiService api, MobiPosteDatabase db, ApiRepository prefs) {
        super(api, db, prefs);
    }

    @Override
    public Observable<AuthorizationResponse2> fetchTicket(String idTerminal, String osType, String osVersion,
                                                          String studentId, int amount, String pin) {
        // The int amount goes out as decimal text, 150 as "150", with the PIN last.
        return getApi().fetchTicket(getPrefs().getToken(), idTerminal, osType, osVersion, studentId,
                String.valueOf(amount), pin);
    }

    /**
     * Not part of TicketApi, so it is reachable only through this class's own type.
     */
    public Observable<BeneficiaryResponse> fetchInvoice(String idTerminal, String osType, String osVersion,
                                                        String studentId) {
        return getApi().fetchInvoice(getPrefs().getToken(), idTerminal, osType, osVersion, studentId);
    }
}
