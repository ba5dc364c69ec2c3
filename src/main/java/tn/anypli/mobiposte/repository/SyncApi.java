/*
 * Declares four remote fetches that return Observables, plus synchronous controls for clearing the
 * cache and for starting, stopping, resetting and flushing sync.
 */
package tn.anypli.mobiposte.repository;

import io.reactivex.Observable;

import tn.anypli.mobiposte.data.CardResponse;
import tn.anypli.mobiposte.data.ValidityResponse;

public interface SyncApi {
    Observable<CardResponse> fetchDetails(String accountNumber, String cardPin, String itemId);
    Observable<String> fetchStatus(String branchCode, String infoId, String version, String language);
    Observable<ValidityResponse> fetchItems(String branchCode, String version, String transactionId, String language);
    Observable<String> fetchMessage(String branchCode, String orderId, String version, String language);

    void clearCache();
    void startSync();
    void stopSync();
    void resetSync();
    void flush();

    /**
     * Returns the pending count as a plain int.
     */
    int getPendingCount();
}
