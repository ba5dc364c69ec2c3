/*
 * Exposes three account-statement calls as Rx observables, each passed straight through to the
 * shared API service. Every call reads the stored auth token from preferences when it is made and
 * sends it as the first argument. The caller's values follow in their given order. Nothing is
 * cached or written to the database here.
 */
package tn.anypli.mobiposte.api.impl;

import javax.inject.Inject;

import io.reactivex.Observable;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.repository.ApiCallback;
import tn.anypli.mobiposte.repository.BaseService;
import tn.anypli.mobiposte.response.statement.StatementPage;
import tn.anypli.mobiposte.response.statement.StatementResponse;
import tn.anypli.mobiposte.util.ApiRepository;

public class AccountStatementRepository  extends BaseService implements ApiCallback {

    @Inject
    public AccountStatementRepository(ApiService api, MobiPosteDatabase db, ApiRepository prefs) {
        super(api,db,prefs);
    }

    public Observable<StatementPage> fetchStatement(String amount, String currency, String gab, String crypto, String sourceCode) {
        return getApi().getStatementPage(getPrefs().getAuthToken(),amount,currency,gab,crypto,sourceCode);
    }
    /**
     * Entries and details take identical arguments and differ only in the API method called. The
     * caller's token is sent alongside the stored auth token, not instead of it.
     */
    public Observable<StatementResponse> fetchEntries(String token, String amount, String id) {
        return getApi().getStatementEntries(getPrefs().getAuthToken(),token,amount,id);
    }
    public Observable<StatementResponse> fetchDetails(String token, String amount, String id) {
        return getApi().getStatementDetails(getPrefs().getAuthToken(),token,amount,id);
    }
}
