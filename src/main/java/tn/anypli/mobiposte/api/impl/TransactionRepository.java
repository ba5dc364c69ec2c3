/*
 * Lists and pays micro-finance due items. fetchCard asks ApiService's imf/due for one provider's
 * items, and submitCard or submitTransactionShort post a PIN payment to imf/pay; each adds the
 * token read from the preferences. Both payment methods reach the same endpoint and differ only in
 * whether a due item id and date are sent.
 */
package tn.anypli.mobiposte.api.impl;

import javax.inject.Inject;

import io.reactivex.Observable;

import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.repository.BaseService;
import tn.anypli.mobiposte.repository.CardApi;
import tn.anypli.mobiposte.util.ApiRepository;
import tn.anypli.mobiposte.data.BalanceCheckResponse2;
import tn.anypli.mobiposte.data.DueItemsResponse;

/**
 * Micro-finance (IMF) instalments: the due items of a provider and their payment.
 */
public class TransactionRepository extends BaseService implements CardApi {

    @Inject
    public TransactionRepository(ApiService api, MobiPosteDatabase db, ApiRepository prefs) {
        super(api, db, prefs);
    }

    @Override
    public Observable<DueItemsResponse> fetchCard(int imfId, String idTerminal, String osType, String osVersion) {
        // imfId is an int here but a String in both payment methods, as the imf/due and imf/pay
        // signatures require.
        return getApi().fetchDueItems(getPrefs().getToken(), imfId, idTerminal, osType, osVersion);
    }

    /**
     * Pays a due item (or another amount) with the card PIN.
     */
    @Override
    public Observable<BalanceCheckResponse2> submitCard(String pin, String imfId, String paymentType, double amount,
                                                        String idTerminal, String osType, String osVersion,
                                                        String echeanceId, String dueDate) {
        return getApi().payDueItem(getPrefs().getToken(), pin, imfId, paymentType, amount, idTerminal, osType,
                osVersion, echeanceId, dueDate);
    }

    /**
     * Pays an amount that belongs to no due item.
     */
    public Observable<BalanceCheckResponse2> submitTransactionShort(String pin, String imfId, String paymentType,
                                                                    double amount, String idTerminal, String osType,
                                                                    String osVersion) {
        // Passes null for id_echeance and dateecheance; Retrofit leaves null @Field values out of
        // the form, so the request names no due item.
        return getApi().payDueItem(getPrefs().getToken(), pin, imfId, paymentType, amount, idTerminal, osType,
                osVersion, null, null);
    }
}
