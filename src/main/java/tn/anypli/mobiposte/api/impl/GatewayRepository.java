/*
 * Wraps ApiService for account and registration calls. Only login and the password change take the
 * token from the preferences. The registration, gateway session and 3-D Secure calls send only
 * their own arguments, some packed into request objects. verifyPin stores the names in the
 * preferences, and getVersion (first name) and getSessionId (last name) read them back. Nothing
 * here keeps tokens, card data or gateway results.
 */
package tn.anypli.mobiposte.api.impl;

import javax.inject.Inject;

import io.reactivex.Observable;

import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.repository.BaseService;
import tn.anypli.mobiposte.repository.ServiceApi;
import tn.anypli.mobiposte.util.ApiRepository;

import com.sylatix.gateway.android.sdk.GatewayMap;

import tn.anypli.mobiposte.data.CardInfo;
import tn.anypli.mobiposte.model.enrollment.CardEnrollmentRequest;
import tn.anypli.mobiposte.model.enrollment.ClientRegistrationRequest;
import tn.anypli.mobiposte.model.enrollment.GatewayResponse;

/**
 * The user's account: login, password, registration with or without a card, and the names kept
 * in the preferences. Calls made for a known user send the stored token first.
 */
public class GatewayRepository extends BaseService implements ServiceApi {

    @Inject
    public GatewayRepository(ApiService api, MobiPosteDatabase db, ApiRepository prefs) {
        super(api, db, prefs);
    }

    /**
     * Registration without a card: identity and selfie. The presenter passes the first-name field
     * first and the last-name field second (its own variables are named the other way round).
     */
    @Override
    public Observable<GatewayResponse> fetchLimits(String firstName, String lastName, String idNumber, String phone,
                                                   String idType, String selfie) {
        // ClientRegistrationRequest gets lastName first and firstName second; given the
        // presenter's swapped arguments, change this call and the presenter together.
        return getApi().registerClient(new ClientRegistrationRequest(lastName, firstName, idNumber, phone, idType, selfie));
    }

    /**
     * Pays the registration top-up of a gateway session.
     */
    @Override
    public Observable<GatewayResponse> fetchRates(String amount, String sessionId, String orderId, String transactionId) {
        // Sends no token, only the amount and the three gateway ids.
        return getApi().pay(amount, sessionId, orderId, transactionId);
    }

    /**
     * The stored last name.
     */
    @Override
    public String getSessionId() {
        // Reads the value that verifyPin stored as its second argument.
        return getPrefs().getLastName();
    }

    /**
     * The stored first name.
     */
    @Override
    public String getVersion() {
        // Reads the value that verifyPin stored as its first argument.
        return getPrefs().getFirstName();
    }

    /**
     * Changes the password.
     */
    @Override
    public Observable<String> fetchHistory(String oldPassword, String password, String idTerminal, String osType,
                                           String osVersion) {
        return getApi().changePassword(getPrefs().getToken(), oldPassword, password, idTerminal, osType, osVersion);
    }

    /**
     * Logs in with the password.
     */
    @Override
    public Observable<String> fetchCategories(String password, String idTerminal, String osType, String osVersion) {
        // Sends the stored token with the password, unlike the registration calls.
        return getApi().login(getPrefs().getToken(), password, idTerminal, osType, osVersion);
    }

    /**
     * Puts the card into the gateway session.
     */
    @Override
    public Observable<GatewayMap> initiatePayment(String apiVersion, String merchant, String sessionId, String lastName,
                                                  String firstName, String cardNumber, String cvv, String expiryMonth,
                                                  String expiryYear) {
        // Card number, CVV and expiry pass straight to the API and are not kept here.
        return getApi().updateSession(apiVersion, merchant, sessionId, lastName, firstName, cardNumber, cvv,
                expiryMonth, expiryYear);
    }

    @Override
    public String getToken() {
        return getPrefs().getToken();
    }

    /**
     * Checks the card's 3-D Secure enrolment for the session.
     */
    @Override
    public Observable<GatewayResponse> fetchInfo(String amount, String sessionId, String threeDSecureId) {
        // Only the amount, session id and 3-D Secure id go out; no token is sent.
        return getApi().check3DSecureEnrollment(amount, sessionId, threeDSecureId);
    }

    /**
     * Saves the user's first and last name.
     */
    @Override
    public Boolean verifyPin(String firstName, String lastName) {
        getPrefs().setName(firstName, lastName);
        // Always returns TRUE; the setter is the only work done.
        return Boolean.TRUE;
    }

    /**
     * Confirms a registration with the card PIN.
     */
    @Override
    public Observable<CardInfo> createCard(String idNumber, String pin, String cardLastDigits, String phone,
                                           String idTerminal, String osType, String osVersion) {
        // CardEnrollmentRequest takes the last card digits first, before the id number and PIN,
        // unlike this method's parameter order.
        return getApi().createCard(new CardEnrollmentRequest(cardLastDigits, idNumber, pin, phone, idTerminal, osType,
                osVersion));
    }

    @Override
    public String getDeviceId() {
        return getPrefs().getDeviceId();
    }

    /**
     * Registration with a card: identity document and mobile.
     */
    @Override
    public Observable<CardInfo> fetchBalance(int documentType, String documentNumber, String firstName, String lastName,
                                             String phone, String idTerminal, String osType, String osVersion) {
        // documentType stays an int and is passed through unchanged with the names and phone.
        return getApi().registerWithCard(documentType, documentNumber, firstName, lastName, phone, idTerminal, osType,
                osVersion);
    }
}
