/*
 * Declares three RxJava requests that each return an Observable: a StatementPage built from five
 * string arguments, plus entries and details, which each take a token, an amount and an id and
 * emit a StatementResponse.
 */
package tn.anypli.mobiposte.repository;

import io.reactivex.Observable;

import tn.anypli.mobiposte.response.statement.StatementPage;
import tn.anypli.mobiposte.response.statement.StatementResponse;

public interface ApiCallback {
    Observable<StatementPage> fetchStatement(String amount, String currency, String gab, String crypto, String sourceCode);

    Observable<StatementResponse> fetchEntries(String token, String amount, String id);

    Observable<StatementResponse> fetchDetails(String token, String amount, String id);
}
