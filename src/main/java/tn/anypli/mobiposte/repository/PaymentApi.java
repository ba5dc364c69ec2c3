/*
 * Declares one call that creates a payment from nine text arguments and emits a balance response.
 */
package tn.anypli.mobiposte.repository;

import io.reactivex.Observable;

import tn.anypli.mobiposte.data.BalanceResponse;

public interface PaymentApi {
    Observable<BalanceResponse> createPayment(String token, String infoId, String detailId,String bolt_pay, String fact, String loc,String amount,String description , String clientphone);


}
