/*
 * Declares payment and gateway calls that return Observables, alongside synchronous getters for
 * the session id, version, token and device id.
 */
package tn.anypli.mobiposte.repository;

import io.reactivex.Observable;

import tn.anypli.mobiposte.data.CardInfo;
import tn.anypli.mobiposte.model.enrollment.GatewayResponse;

public interface ServiceApi {

    Observable<GatewayResponse> fetchLimits(String accountNumber, String senderCard, String phone, String pin, String address, String language);
    Observable<GatewayResponse> fetchRates(String accountNumber, String senderCard, String phone, String pin);



    String getSessionId();

    String getVersion();

    Observable<String> fetchHistory(String message, String position, String token,String date,String lbl);
    Observable<String> fetchCategories(String message, String position, String token, String type);
    /**
     * Returns a map type from an external gateway SDK and takes the card fields and a location as
     * plain strings.
     */
    Observable<com.sylatix.gateway.android.sdk.GatewayMap> initiatePayment(String first_name, String last_name, String nickname, String month, String year, String cvc, String number,String latitude,String longitude);

    String getToken();

    Observable<GatewayResponse> fetchInfo(String signature, String branchCode, String itemId);


    /**
     * Returns a boxed Boolean, so callers that unbox it must allow for null.
     */
    Boolean verifyPin(String infoId, String detailId);

    Observable<CardInfo> createCard(String profile, String balance, String accountId, String signature, String orderId, String branchCode, String itemId);

    String getDeviceId();

    /**
     * cardPin is an int here, while pin is a String.
     */
    Observable<CardInfo> fetchBalance(int cardPin, String accountNumber, String senderCard, String phone, String pin, String address, String deviceId,String password);
}
