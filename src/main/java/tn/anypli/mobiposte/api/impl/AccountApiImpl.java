/*
 * Implements the account calls by forwarding each one to the remote service, adding the stored
 * token read from preferences at the moment of the call. Nothing is cached or changed on the way
 * back: each method returns the service's Observable or value as it is, so errors and threading
 * come from the service layer. transferFunds chooses between two service overloads depending on
 * whether an amount was given.
 */
package tn.anypli.mobiposte.api.impl;

import javax.inject.Inject;

import io.reactivex.Observable;

import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.repository.AccountApi;
import tn.anypli.mobiposte.repository.BaseService;
import tn.anypli.mobiposte.data.MerchantData;
import tn.anypli.mobiposte.data.OperationResponse;
import tn.anypli.mobiposte.data.TransactionReceipt;
import tn.anypli.mobiposte.util.ApiRepository;

public class AccountApiImpl extends BaseService implements AccountApi {

    @Inject public AccountApiImpl(ApiService api, MobiPosteDatabase database, ApiRepository prefs) {
        super(api, database, prefs);
    }

    @Override
    public Observable<TransactionReceipt> fetchAccount(String accountNumber, int accountType, String infoId, String detailId, String start) {
        return getApi().fetchAccount(accountNumber, accountType, getPrefs().getToken(), infoId, detailId, start);
    }

    @Override
    public Observable<MerchantData> fetchStatement(String accountNumber, String infoId, String detailId) {
        return getApi().fetchStatement(getPrefs().getToken(),accountNumber,infoId, detailId);
    }

    /**
     * Returns the stored token rather than a separate user id, so callers get the same value the
     * other methods send to the service.
     */
    @Override
    public String getUserId() {
        return getPrefs().getToken();
    }

    @Override
    public Observable<TransactionReceipt> fetchAccount(String accountNumber, int accountType, String infoId, String detailId, String start, double amount) {
        return getApi().fetchAccount(accountNumber, accountType, getPrefs().getToken(), infoId, detailId, start, amount);

    }
    @Override
    public Observable<OperationResponse> transferFunds(String bank, String account, int accountType, String infoId, String detailId, String start, double amount, String pin) {
        // An amount of exactly 0.0 selects the overload that sends no amount, while 12.5 goes out
        // as 12.5; accountType is sent as text, so 2 becomes "2".
        if(amount==0.0)
            return getApi().transferFunds(bank, getPrefs().getToken(), account, pin, String.valueOf(accountType), infoId, detailId, start);
        else
            return getApi().transferFunds(bank, getPrefs().getToken(), account, pin, amount, String.valueOf(accountType), infoId, detailId, start);

    }


}
