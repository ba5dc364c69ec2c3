/*
 * Declares account operations as Observables for statements, account fetches and fund transfers,
 * plus a user id getter that returns a plain String.
 */
package tn.anypli.mobiposte.repository;

import io.reactivex.Observable;

import tn.anypli.mobiposte.data.MerchantData;
import tn.anypli.mobiposte.data.OperationResponse;
import tn.anypli.mobiposte.data.TransactionReceipt;

public interface AccountApi {
    Observable<MerchantData> fetchStatement(String accountNumber,String infoId,String detailId);
    Observable<TransactionReceipt> fetchAccount(String accountNumber,int accountType,String infoId,String detailId,String start);
    String getUserId();

    /**
     * Overload of fetchAccount that also carries an amount as a double.
     */
    Observable<TransactionReceipt> fetchAccount(String accountNumber,int accountType,String infoId,String detailId,String start,double amount);


    Observable<OperationResponse> transferFunds(String bank, String account, int accountType, String infoId, String detailId, String start, double amount, String pin);
}
