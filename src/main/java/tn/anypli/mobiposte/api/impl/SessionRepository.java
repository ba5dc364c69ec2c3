/*
 * Carries the activation of a card holder. fetchReceipt posts the activation code and
 * fetchNotifications posts the first password, both to ApiService with a token the caller
 * supplies. markRead then stores the resulting user in the preferences. Unlike the sibling
 * repositories, the two network calls take the token as an argument instead of reading it from the
 * preferences.
 */
package tn.anypli.mobiposte.api.impl;

import javax.inject.Inject;

import io.reactivex.Observable;

import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.repository.BaseService;
import tn.anypli.mobiposte.repository.NotificationApi;
import tn.anypli.mobiposte.util.ApiRepository;

/**
 * Activation of a new card holder: the activation code, the first password, and the user kept in
 * the preferences once activated.
 */
public class SessionRepository extends BaseService implements NotificationApi {

    @Inject
    public SessionRepository(ApiService api, MobiPosteDatabase db, ApiRepository prefs) {
        super(api, db, prefs);
    }

    /**
     * Sets the first password of the user holding this token.
     */
    @Override
    public Observable<String> fetchNotifications(String token, String password, String idTerminal, String osType,
                                                 String osVersion) {
        // Posts to register/password; the answer is a string code, and nothing is stored locally
        // by this call.
        return getApi().configurePassword(token, password, idTerminal, osType, osVersion);
    }

    /**
     * Keeps the activated user: token, card type and full name.
     */
    @Override
    public void markRead(String token, String cardType, String fullName) {
        // Only writes the preferences; nothing is sent, and the three values are stored as passed,
        // with no null check here.
        getPrefs().saveUser(token, cardType, fullName);
    }

    /**
     * Checks the activation code sent to the user.
     */
    public Observable<String> fetchReceipt(String token, String activationCode, String idTerminal, String osType,
                                           String osVersion) {
        return getApi().activate(token, activationCode, idTerminal, osType, osVersion);
    }
}
