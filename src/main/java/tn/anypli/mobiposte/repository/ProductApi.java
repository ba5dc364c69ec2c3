/*
 * Declares product queries that each return an Observable: one takes a numeric amount and a
 * language, and three are keyed by text amount and message.
 */
package tn.anypli.mobiposte.repository;

import io.reactivex.Observable;

import tn.anypli.mobiposte.data.AuthorizationResponse;
import tn.anypli.mobiposte.data.LimitsResponse;
import tn.anypli.mobiposte.data.TransactionLimits;

public interface ProductApi {



    /**
     * amount is a double here, while the other three methods take only amountText.
     */
    Observable<AuthorizationResponse> fetchProduct(String amountText, double amount, String message, String infoId, String detailId, String language);
    Observable<TransactionLimits> fetchPrice(String amountText, String message, String infoId, String detailId,String quantityToOrder);
    Observable<LimitsResponse> fetchStock(String amountText, String message, String infoId, String detailId,String quantityToOrder);
    Observable<TransactionLimits> fetchCategory(String amountText, String message, String infoId, String detailId);




}
