/*
 * Declares a recipient lookup taking eight text arguments, including bank fields, that emits a
 * balance check response.
 */
package tn.anypli.mobiposte.repository;

import io.reactivex.Observable;

import tn.anypli.mobiposte.data.BalanceCheckResponse;

public interface RecipientApi{
    Observable<BalanceCheckResponse> fetchRecipients(String accountNumber,String recipientPhone,String itemId,String banknumber,String bankbranch,String bankaccount,String bankkey,String type);


}
