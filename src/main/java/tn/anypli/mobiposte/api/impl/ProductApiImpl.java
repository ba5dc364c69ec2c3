/*
 * Forwards product queries to the remote service, adding the stored token to each call and
 * returning the service's Observable unchanged; no method here touches the database.
 */
package tn.anypli.mobiposte.api.impl;

import javax.inject.Inject;

import io.reactivex.Observable;

import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.repository.BaseService;
import tn.anypli.mobiposte.repository.ProductApi;
import tn.anypli.mobiposte.data.AuthorizationResponse;
import tn.anypli.mobiposte.data.LimitsResponse;
import tn.anypli.mobiposte.data.TransactionLimits;
import tn.anypli.mobiposte.util.ApiRepository;

public class ProductApiImpl extends BaseService implements ProductApi {


    @Inject
    public ProductApiImpl(ApiService api, MobiPosteDatabase database, ApiRepository prefs) {
        super(api, database, prefs);
    }

    @Override
    public Observable<AuthorizationResponse> fetchProduct(String amountText,double amount,String message, String infoId, String detailId,String languageCode) {
        // The amount is sent as the decimal text Java produces for a double, so 10 becomes "10.0"
        // and 2.5 stays "2.5".
        String amountValue = String.valueOf(amount);
        return getApi().fetchProduct(amountText,getPrefs().getToken(),amountValue,
                message, infoId, detailId, languageCode);
    }

    @Override
    public Observable<TransactionLimits> fetchPrice(String amountText,String message, String infoId, String detailId,String quantityToOrder) {
        // quantityToOrder is passed through as text, unchanged.
        return getApi().fetchPrice(getPrefs().getToken(),amountText,message, infoId, detailId,quantityToOrder);

    }

    @Override
    public Observable<LimitsResponse> fetchStock(String amountText, String message, String infoId, String detailId,String quantityToOrder) {
        // The service receives the token first, then message, then amountText, whereas fetchPrice
        // and fetchCategory pass amountText before message.
        return getApi().fetchStock(getPrefs().getToken(), message,amountText, infoId, detailId,quantityToOrder);

    }

    @Override
    public Observable<TransactionLimits> fetchCategory(String amountText, String message, String infoId, String detailId) {
        return getApi().fetchCategory(getPrefs().getToken(), amountText,message, infoId, detailId);

    }

}
