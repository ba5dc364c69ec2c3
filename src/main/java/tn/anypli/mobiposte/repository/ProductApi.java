package tn.anypli.mobiposte.repository;

import tn.anypli.mobiposte.data.AuthorizationResponse;
import tn.anypli.mobiposte.data.LimitsResponse;
import tn.anypli.mobiposte.data.TransactionLimits;

public interface ProductApi {



    /**
     * Only fetchProduct takes a numeric amount. The implementation turns it into a string, so 12.5
     * is sent as "12.5".
     */
    c.b.l<AuthorizationResponse> fetchProduct(String amountText, double amount, String message, String infoId, String detailId, String language);
    c.b.l<TransactionLimits> fetchPrice(String amountText, String message, String infoId, String detailId,String quantityToOrder);
    c.b.l<LimitsResponse> fetchStock(String amountText, String message, String infoId, String detailId,String quantityToOrder);
    c.b.l<TransactionLimits> fetchCategory(String amountText, String message, String infoId, String detailId);




}
