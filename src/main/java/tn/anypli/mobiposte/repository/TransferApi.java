/*
 * Declares a transfer request whose amount travels as text and which emits a statement response.
 */
package tn.anypli.mobiposte.repository;

import io.reactivex.Observable;

import tn.anypli.mobiposte.response.statement.StatementResponse;

public interface TransferApi {
    Observable<StatementResponse> requestTransfer(String bank, String langage, String account, String amount);


}
