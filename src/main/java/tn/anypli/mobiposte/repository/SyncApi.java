package tn.anypli.mobiposte.repository;

import tn.anypli.mobiposte.data.CardResponse;
import tn.anypli.mobiposte.data.ValidityResponse;

/**
 * Three fetches take a branch code, a version and a language. The other methods control a sync
 * process.
 */
public interface SyncApi {
    c.b.l<CardResponse> fetchDetails(String accountNumber, String cardPin, String itemId);
    c.b.l<String> fetchStatus(String branchCode, String infoId, String version, String language);
    c.b.l<ValidityResponse> fetchItems(String branchCode, String version, String transactionId, String language);
    c.b.l<String> fetchMessage(String branchCode, String orderId, String version, String language);

    void clearCache();
    void startSync();
    void stopSync();
    void resetSync();
    void flush();

    int getPendingCount();
}
