package tn.anypli.mobiposte.repository;

import tn.anypli.mobiposte.data.CardInfo;
import tn.anypli.mobiposte.model.enrollment.GatewayResponse;

public interface ServiceApi {

    c.b.l<GatewayResponse> fetchLimits(String accountNumber, String senderCard, String phone, String pin, String address, String language);
    c.b.l<GatewayResponse> fetchRates(String accountNumber, String senderCard, String phone, String pin);



    String getSessionId();

    String getVersion();

    c.b.l<String> fetchHistory(String message, String position, String token,String date,String lbl);
    c.b.l<String> fetchCategories(String message, String position, String token, String type);
    /**
     * Card fields, including cvc and number, are passed as plain strings together with the
     * location.
     */
    c.b.l<com.sylatix.gateway.android.sdk.d_2> initiatePayment(String first_name, String last_name, String nickname, String month, String year, String cvc, String number,String latitude,String longitude);

    String getToken();

    c.b.l<GatewayResponse> fetchInfo(String signature, String branchCode, String itemId);


    /**
     * Returns a boxed Boolean; unboxing a null result would throw.
     */
    Boolean verifyPin(String infoId, String detailId);

    c.b.l<CardInfo> createCard(String profile, String balance, String accountId, String signature, String orderId, String branchCode, String itemId);

    String getDeviceId();

    /**
     * cardPin is an int here, while other calls pass PIN values as strings.
     */
    c.b.l<CardInfo> fetchBalance(int cardPin, String accountNumber, String senderCard, String phone, String pin, String address, String deviceId,String password);
}
