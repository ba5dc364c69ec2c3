package tn.anypli.mobiposte.repository;

import tn.anypli.mobiposte.data.BalanceResponse;

public interface PaymentApi {
    /**
     * All nine values are passed as strings, including the amount.
     */
    c.b.l<BalanceResponse> createPayment(String token, String infoId, String detailId,String bolt_pay, String fact, String loc,String amount,String description , String clientphone);


}
