/*
 * Declares two card calls returning Observables: one fetches by type, sender card, phone and pin,
 * and the other submits a card with an amount.
 */
package tn.anypli.mobiposte.repository;

import io.reactivex.Observable;

import tn.anypli.mobiposte.data.BalanceCheckResponse2;
import tn.anypli.mobiposte.data.DueItemsResponse;

public interface CardApi {
    Observable<DueItemsResponse> fetchCard(int type,String senderCard,String phone,String pin);
    Observable<BalanceCheckResponse2> submitCard(String accountNumber, String senderCard, String phone, double amount, String pin, String address,String message,String orderId,String email);


}
