/*
 * Each network call sends the stored token from the preferences first, then the PIN where one is
 * needed, and returns the ApiService Observable untouched. The other methods work on local state.
 * The preferences hold the wrong-PIN count: stopSync raises it, resetSync zeroes it and
 * getPendingCount reads it. Nothing here enforces the limit of four; the count is only exposed.
 * clearCache, flush and startSync each remove stored data.
 */
package tn.anypli.mobiposte.api.impl;

import javax.inject.Inject;

import io.reactivex.Observable;

import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.repository.BaseService;
import tn.anypli.mobiposte.repository.SyncApi;
import tn.anypli.mobiposte.util.ApiRepository;
import tn.anypli.mobiposte.data.CardResponse;
import tn.anypli.mobiposte.data.ValidityResponse;

/**
 * Card operations (feed, block, renewal, unsubscribe) and the local state around them: the count
 * of wrong PINs (a server "03"; four lock the operation) and the clearing of local data.
 */
public class CardRepository extends BaseService implements SyncApi {

    @Inject
    public CardRepository(ApiService api, MobiPosteDatabase db, ApiRepository prefs) {
        super(api, db, prefs);
    }

    /**
     * The card number to feed by bank card.
     */
    @Override
    public Observable<CardResponse> fetchDetails(String idTerminal, String osType, String osVersion) {
        // Only the token, terminal id and OS details go out; reading the card number needs no PIN.
        return getApi().fetchCardDetails(getPrefs().getToken(), idTerminal, osType, osVersion);
    }

    /**
     * Unsubscribes the card, confirmed by the PIN.
     */
    @Override
    public Observable<String> fetchStatus(String pin, String idTerminal, String osType, String osVersion) {
        return getApi().unsubscribe(getPrefs().getToken(), pin, idTerminal, osType, osVersion);
    }

    /**
     * Renews the card, confirmed by the PIN.
     */
    @Override
    public Observable<ValidityResponse> fetchItems(String pin, String idTerminal, String osType, String osVersion) {
        return getApi().renewCard(getPrefs().getToken(), pin, idTerminal, osType, osVersion);
    }

    /**
     * Blocks the card, confirmed by the PIN.
     */
    @Override
    public Observable<String> fetchMessage(String pin, String idTerminal, String osType, String osVersion) {
        return getApi().blockCard(getPrefs().getToken(), pin, idTerminal, osType, osVersion);
    }

    /**
     * Ends the session of the blocked card.
     */
    @Override
    public void clearCache() {
        // Wipes through clear, while flush below uses clearAll.
        getPrefs().clear();
    }

    /**
     * Clears the local database (chat and recipients); runs off the main thread.
     */
    @Override
    public void startSync() {
        getDatabase().clearAllTables();
    }

    /**
     * Counts one more wrong PIN.
     */
    @Override
    public void stopSync() {
        // The read and the write are separate calls: a count of 3 becomes 4 here, the value that
        // locks the operation.
        getPrefs().setFailedAttempts(getPrefs().getFailedAttempts() + 1);
    }

    /**
     * A right PIN: the count starts again.
     */
    @Override
    public void resetSync() {
        getPrefs().setFailedAttempts(0);
    }

    /**
     * Forgets the unsubscribed user: every stored value goes.
     */
    @Override
    public void flush() {
        getPrefs().clearAll();
    }

    /**
     * The count of wrong PINs.
     */
    @Override
    public int getPendingCount() {
        return getPrefs().getFailedAttempts();
    }
}
