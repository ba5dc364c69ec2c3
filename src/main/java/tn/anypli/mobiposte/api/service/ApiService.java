/*
 * Declares the backend endpoints as Retrofit methods, grouped by feature: registration and login,
 * card and balances, statements, transfers, merchant payment, mandates, micro-finance, bills,
 * top-up, student fees and chat. Form calls send their @Field arguments url-encoded, and a few
 * send a whole request object as @Body, written by the Retrofit instance's converter. Observable
 * calls go out when subscribed, a new request per subscription. Most calls carry the session token
 * as a form field; version, register/card and the card-gateway steps do not.
 */
package tn.anypli.mobiposte.api.service;

import com.sylatix.gateway.android.sdk.GatewayMap;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import tn.anypli.mobiposte.data.AuthorizationResponse;
import tn.anypli.mobiposte.data.AuthorizationResponse2;
import tn.anypli.mobiposte.data.BalanceCheckResponse;
import tn.anypli.mobiposte.data.BalanceCheckResponse2;
import tn.anypli.mobiposte.data.BalanceResponse;
import tn.anypli.mobiposte.data.BalanceResponse2;
import tn.anypli.mobiposte.data.BeneficiaryResponse;
import tn.anypli.mobiposte.data.CardInfo;
import tn.anypli.mobiposte.data.CardLookupResponse;
import tn.anypli.mobiposte.data.CardResponse;
import tn.anypli.mobiposte.data.DeviceRegistration;
import tn.anypli.mobiposte.data.DueItemsResponse;
import tn.anypli.mobiposte.data.ImfListResponse;
import tn.anypli.mobiposte.data.LimitsResponse;
import tn.anypli.mobiposte.data.MerchantData;
import tn.anypli.mobiposte.data.OperationResponse;
import tn.anypli.mobiposte.data.PinResponse;
import tn.anypli.mobiposte.data.TokenResponse;
import tn.anypli.mobiposte.data.TransactionLimits;
import tn.anypli.mobiposte.data.TransactionReceipt;
import tn.anypli.mobiposte.data.ValidityResponse;
import tn.anypli.mobiposte.data.VersionResponse;
import tn.anypli.mobiposte.data.model.MessageListResponse;
import tn.anypli.mobiposte.data.model.MessageRequest;
import tn.anypli.mobiposte.data.model.MessageSummary;
import tn.anypli.mobiposte.model.enrollment.CardEnrollmentRequest;
import tn.anypli.mobiposte.model.enrollment.ClientRegistrationRequest;
import tn.anypli.mobiposte.model.enrollment.GatewayResponse;
import tn.anypli.mobiposte.model.payment.PaymentRequest;
import tn.anypli.mobiposte.model.payment.PaymentResponse;
import tn.anypli.mobiposte.response.statement.StatementPage;
import tn.anypli.mobiposte.response.statement.StatementResponse;

/**
 * The backend's web service. Every call is a POST; form fields IdTerminal, OsType and OsVersion
 * identify the device. The calls typed Observable&lt;String&gt; answer a JSON string (for
 * example "00").
 */
public interface ApiService {

    // ---- start, login, registration

    @FormUrlEncoded
    @POST("version")
    Observable<VersionResponse> fetchLookup(@Field("IdTerminal") String terminalId, @Field("OsType") String osType,
                                            @Field("OsVersion") String osVersion);

    /**
     * With the Rx adapter, a non-2xx status reaches the subscriber as an error, while any 2xx
     * answer arrives as the string code.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<String> login(@Field("token") String token, @Field("password") String password,
                             @Field("IdTerminal") String terminalId, @Field("OsType") String osType,
                             @Field("OsVersion") String osVersion);

    /**
     * Argument order is token, old, new; all are Strings, so swapping the two passwords compiles
     * but sends each under the other's key.
     */
    @FormUrlEncoded
    @POST("password/change")
    Observable<String> changePassword(@Field("token") String token, @Field("oldpassword") String oldPassword,
                                      @Field("password") String password, @Field("IdTerminal") String terminalId,
                                      @Field("OsType") String osType, @Field("OsVersion") String osVersion);

    /**
     * typepiece takes the document type as an int while numpiece keeps the number as text, so
     * leading zeros survive; no token field is sent.
     */
    @FormUrlEncoded
    @POST("register/card")
    Observable<CardInfo> registerWithCard(@Field("typepiece") int documentType, @Field("numpiece") String documentNumber,
                                          @Field("prenom") String firstName, @Field("nom") String lastName,
                                          @Field("gsm") String phone, @Field("IdTerminal") String terminalId,
                                          @Field("OsType") String osType, @Field("OsVersion") String osVersion);

    /**
     * Called by SessionRepository.fetchReceipt, which passes a caller-supplied token rather than
     * the stored one.
     */
    @FormUrlEncoded
    @POST("register/activate")
    Observable<String> activate(@Field("token") String token, @Field("code") String activationCode,
                                @Field("IdTerminal") String terminalId, @Field("OsType") String osType,
                                @Field("OsVersion") String osVersion);

    /**
     * Called by SessionRepository.fetchNotifications with a caller-supplied token, like activate;
     * the answer is a string code.
     */
    @FormUrlEncoded
    @POST("register/password")
    Observable<String> configurePassword(@Field("token") String token, @Field("password") String password,
                                         @Field("IdTerminal") String terminalId, @Field("OsType") String osType,
                                         @Field("OsVersion") String osVersion);

    @POST("register/client")
    Observable<GatewayResponse> registerClient(@Body ClientRegistrationRequest request);

    /**
     * Sends amount, gateway session, order and transaction ids as text, without token or device
     * fields.
     */
    @FormUrlEncoded
    @POST("register/pay")
    Observable<GatewayResponse> pay(@Field("montant") String amount, @Field("session") String sessionId,
                                    @Field("order") String orderId, @Field("transaction") String transactionId);

    /**
     * Answers a GatewayMap from the imported gateway SDK instead of an app type. Card number, cvv,
     * month and year go as separate text fields, and nothing here formats them, so a month is sent
     * exactly as the caller wrote it.
     */
    @FormUrlEncoded
    @POST("register/session")
    Observable<GatewayMap> updateSession(@Field("apiVersion") String apiVersion, @Field("merchant") String merchant,
                                              @Field("session") String sessionId, @Field("nom") String lastName,
                                              @Field("prenom") String firstName, @Field("carte") String cardNumber,
                                              @Field("cvv") String cvv, @Field("mois") String expiryMonth,
                                              @Field("annee") String expiryYear);

    /**
     * Shares the session field with updateSession and pay; besides the amount it adds only
     * threed_secure_id.
     */
    @FormUrlEncoded
    @POST("register/3ds")
    Observable<GatewayResponse> check3DSecureEnrollment(@Field("montant") String amount, @Field("session") String sessionId,
                                                        @Field("threed_secure_id") String threeDSecureId);

    /**
     * Body call like registerClient; it answers CardInfo, the same type registerWithCard returns.
     */
    @POST("register/pin")
    Observable<CardInfo> createCard(@Body CardEnrollmentRequest request);

    /**
     * The DeviceRegistration body is the whole request: no separate token or device fields are
     * added here.
     */
    @POST("device")
    Observable<String> registerDevice(@Body DeviceRegistration registration);

    // ---- balances, card

    @FormUrlEncoded
    @POST("balance")
    Observable<BalanceResponse2> fetchSession(@Field("token") String token, @Field("IdTerminal") String terminalId,
                                              @Field("OsType") String osType, @Field("OsVersion") String osVersion);

    /**
     * Returns a Call, not an Observable: nothing is sent until execute() or enqueue(). A Call runs
     * only once, so a retry needs clone().
     */
    @FormUrlEncoded
    @POST("card/image")
    Call<CardLookupResponse> lookupCard(@Field("token") String token, @Field("IdTerminal") String terminalId,
                                        @Field("OsType") String osType, @Field("OsVersion") String osVersion);

    /**
     * Also a Call, answering CardResponse, the type card/feed gives through an Observable in
     * fetchCardDetails.
     */
    @FormUrlEncoded
    @POST("card/qr")
    Call<CardResponse> fetchCardInfo(@Field("token") String token, @Field("IdTerminal") String terminalId,
                                     @Field("OsType") String osType, @Field("OsVersion") String osVersion);

    /**
     * Same fields and answer type as fetchCardInfo, but on card/feed and as an Observable, so a
     * caller cannot swap them without changing how it runs the request.
     */
    @FormUrlEncoded
    @POST("card/feed")
    Observable<CardResponse> fetchCardDetails(@Field("token") String token, @Field("IdTerminal") String terminalId,
                                              @Field("OsType") String osType, @Field("OsVersion") String osVersion);

    /**
     * Token and PIN travel together in the form; the reply is only a string code, with no card
     * data back.
     */
    @FormUrlEncoded
    @POST("card/block")
    Observable<String> blockCard(@Field("token") String token, @Field("pin") String pin,
                                 @Field("IdTerminal") String terminalId, @Field("OsType") String osType,
                                 @Field("OsVersion") String osVersion);

    /**
     * Same fields as blockCard and unsubscribe, but the answer is a ValidityResponse instead of a
     * string.
     */
    @FormUrlEncoded
    @POST("card/renew")
    Observable<ValidityResponse> renewCard(@Field("token") String token, @Field("pin") String pin,
                                           @Field("IdTerminal") String terminalId, @Field("OsType") String osType,
                                           @Field("OsVersion") String osVersion);

    /**
     * Same fields as blockCard; the PIN is the only field besides the token and device fields.
     */
    @FormUrlEncoded
    @POST("card/unsubscribe")
    Observable<String> unsubscribe(@Field("token") String token, @Field("pin") String pin,
                                   @Field("IdTerminal") String terminalId, @Field("OsType") String osType,
                                   @Field("OsVersion") String osVersion);

    // ---- statements

    @FormUrlEncoded
    @POST("statement/export")
    Observable<StatementPage> getStatementPage(@Field("token") String token, @Field("datedebut") String fromDate,
                                               @Field("datefin") String toDate, @Field("IdTerminal") String terminalId,
                                               @Field("OsType") String osType, @Field("OsVersion") String osVersion);

    /**
     * getStatementPage above is the only statement call with a date range, sent as datedebut and
     * datefin text in whatever format the caller gives. journal and history take the same four
     * fields and return the same type, so only the path tells them apart.
     */
    @FormUrlEncoded
    @POST("statement/journal")
    Observable<StatementResponse> getStatementEntries(@Field("token") String token, @Field("IdTerminal") String terminalId,
                                                      @Field("OsType") String osType, @Field("OsVersion") String osVersion);

    /**
     * Swapping this path with the journal one would return the other list with no type error.
     */
    @FormUrlEncoded
    @POST("statement/history")
    Observable<StatementResponse> getStatementDetails(@Field("token") String token, @Field("IdTerminal") String terminalId,
                                                      @Field("OsType") String osType, @Field("OsVersion") String osVersion);

    /**
     * Like journal and history, but narrowed by the type field; RefundRepository is the caller
     * that adds the stored token.
     */
    @FormUrlEncoded
    @POST("statement/account")
    Observable<StatementResponse> requestTransfer(@Field("token") String token, @Field("type") String type,
                                                  @Field("IdTerminal") String terminalId, @Field("OsType") String osType,
                                                  @Field("OsVersion") String osVersion);

    // ---- transfer to a mobile

    @FormUrlEncoded
    @POST("transfer/qr")
    Observable<LimitsResponse> fetchStock(@Field("token") String token, @Field("qr") String qrCode,
                                          @Field("montant") String amount, @Field("IdTerminal") String terminalId,
                                          @Field("OsType") String osType, @Field("OsVersion") String osVersion);

    /**
     * Posts the amount with a mobile number and answers TransactionLimits. fetchStock above posts
     * the amount with a QR value to transfer/qr and answers a LimitsResponse.
     */
    @FormUrlEncoded
    @POST("transfer/check")
    Observable<TransactionLimits> fetchPrice(@Field("token") String token, @Field("montant") String amount,
                                             @Field("gsm") String mobile, @Field("IdTerminal") String terminalId,
                                             @Field("OsType") String osType, @Field("OsVersion") String osVersion);

    /**
     * The PIN is the first parameter, named code, ahead of the token, unlike most PIN calls here.
     * All parameters are Strings, so a swapped argument compiles and is sent under the wrong key.
     */
    @FormUrlEncoded
    @POST("transfer/confirm")
    Observable<AuthorizationResponse> fetchProduct(@Field("pin") String code, @Field("token") String token,
                                                   @Field("montant") String amount, @Field("gsm") String beneficiary,
                                                   @Field("IdTerminal") String terminalId, @Field("OsType") String osType,
                                                   @Field("OsVersion") String osVersion);

    /**
     * Same answer type as fetchPrice, but only the mobile number is posted, with no amount.
     */
    @FormUrlEncoded
    @POST("transfer/eligibility")
    Observable<TransactionLimits> fetchCategory(@Field("token") String token, @Field("gsm") String mobile,
                                                @Field("IdTerminal") String terminalId, @Field("OsType") String osType,
                                                @Field("OsVersion") String osVersion);

    // ---- family service

    @FormUrlEncoded
    @POST("family/send")
    Observable<tn.anypli.mobiposte.response.payment.PaymentResponse> postOrder(
            @Field("token") String token, @Field("pin") String pin, @Field("gsm") String destPhone,
            @Field("montant") double amount, @Field("type") String transferType, @Field("categorie") String category,
            @Field("canal") String channel, @Field("libelle") String recipientLabel,
            @Field("IdTerminal") String terminalId, @Field("OsType") String osType, @Field("OsVersion") String osVersion,
            @Field("unite") String timeUnit, @Field("commentaire") String comment);

    // ---- merchant payment

    @FormUrlEncoded
    @POST("merchant/check")
    Observable<TransactionReceipt> fetchAccount(@Field("qr") String qr, @Field("qrtype") int qrType,
                                                @Field("token") String token, @Field("IdTerminal") String terminalId,
                                                @Field("OsType") String osType, @Field("OsVersion") String osVersion);

    /**
     * Overload of the merchant/check call above; the trailing double montant selects this
     * endpoint. With the default string conversion a double goes as Double.toString text, e.g.
     * 12.5 as "12.5" and 10000000.0 as "1.0E7".
     */
    @FormUrlEncoded
    @POST("merchant/check-amount")
    Observable<TransactionReceipt> fetchAccount(@Field("qr") String qr, @Field("qrtype") int qrType,
                                                @Field("token") String token, @Field("IdTerminal") String terminalId,
                                                @Field("OsType") String osType, @Field("OsVersion") String osVersion,
                                                @Field("montant") double amount);

    /**
     * Posts only the token and device fields and answers MerchantData.
     */
    @FormUrlEncoded
    @POST("merchant/info")
    Observable<MerchantData> fetchStatement(@Field("token") String token, @Field("IdTerminal") String terminalId,
                                            @Field("OsType") String osType, @Field("OsVersion") String osVersion);

    /**
     * qrtype is a String here and in the overload below, but an int in both fetchAccount calls.
     */
    @FormUrlEncoded
    @POST("merchant/pay")
    Observable<OperationResponse> transferFunds(@Field("qr") String qr, @Field("token") String token,
                                                @Field("merchant") String merchantName, @Field("bill") String billNumber,
                                                @Field("qrtype") String qrType, @Field("IdTerminal") String terminalId,
                                                @Field("OsType") String osType, @Field("OsVersion") String osVersion);

    /**
     * Overload selected by the double montant, which sits after bill rather than at the end as in
     * fetchAccount; the other Strings keep the first overload's order.
     */
    @FormUrlEncoded
    @POST("merchant/pay-amount")
    Observable<OperationResponse> transferFunds(@Field("qr") String qr, @Field("token") String token,
                                                @Field("merchant") String merchantName, @Field("bill") String billNumber,
                                                @Field("montant") double amount, @Field("qrtype") String qrType,
                                                @Field("IdTerminal") String terminalId, @Field("OsType") String osType,
                                                @Field("OsVersion") String osVersion);

    // ---- mandates

    @FormUrlEncoded
    @POST("mandate/issue")
    Observable<PinResponse> createRefund(@Field("token") String token, @Field("pin") String pin,
                                         @Field("type") String type, @Field("nom") String name,
                                         @Field("gsm") String phone, @Field("montant") String amount,
                                         @Field("IdTerminal") String terminalId, @Field("OsType") String osType,
                                         @Field("OsVersion") String osVersion);

    /**
     * Posts to mandate/cash, beside createRefund's mandate/issue. identifiant and gsm come after
     * the device fields, unlike most calls where the device fields end the list.
     */
    @FormUrlEncoded
    @POST("mandate/cash")
    Observable<BalanceResponse> createPayment(@Field("token") String token, @Field("montant") String amount,
                                              @Field("type") String type, @Field("organisme") String organismCode,
                                              @Field("contrat") String contract, @Field("IdTerminal") String terminalId,
                                              @Field("OsType") String osType, @Field("OsVersion") String osVersion,
                                              @Field("identifiant") String identifier, @Field("gsm") String msisdn);

    // ---- services

    @FormUrlEncoded
    @POST("imf/list")
    Observable<ImfListResponse> getImfList(@Field("token") String token, @Field("IdTerminal") String terminalId,
                                           @Field("OsType") String osType, @Field("OsVersion") String osVersion);

    /**
     * id_imf is sent as an int here; TransactionRepository.fetchCard is the caller that adds the
     * stored token.
     */
    @FormUrlEncoded
    @POST("imf/due")
    Observable<DueItemsResponse> fetchDueItems(@Field("token") String token, @Field("id_imf") int imfId,
                                               @Field("IdTerminal") String terminalId, @Field("OsType") String osType,
                                               @Field("OsVersion") String osVersion);

    /**
     * TransactionRepository passes null for the last two fields when the amount belongs to no due
     * item, and those fields are then left out of the form.
     */
    @FormUrlEncoded
    @POST("imf/pay")
    Observable<BalanceCheckResponse2> payDueItem(@Field("token") String token, @Field("pin") String pin,
                                                 @Field("id_imf") String imfId, @Field("type") String paymentType,
                                                 @Field("montant") double amount, @Field("IdTerminal") String terminalId,
                                                 @Field("OsType") String osType, @Field("OsVersion") String osVersion,
                                                 @Field("id_echeance") String echeanceId,
                                                 @Field("dateecheance") String dueDate);

    /**
     * Posts the code, card number, holder, reference and amount as text. code comes before token,
     * so argument order matters as in fetchProduct.
     */
    @FormUrlEncoded
    @POST("bill/pay")
    Observable<BalanceCheckResponse> checkBalance(@Field("code") String code, @Field("token") String token,
                                                  @Field("carte") String cardNumber, @Field("titulaire") String holder,
                                                  @Field("reference") String reference, @Field("montant") String amount,
                                                  @Field("IdTerminal") String terminalId, @Field("OsType") String osType,
                                                  @Field("OsVersion") String osVersion);

    /**
     * The PaymentResponse here is the imported model.payment one. postOrder's family/send answer
     * is a different PaymentResponse class, which is why that return type is written with its full
     * package.
     */
    @POST("refill")
    Observable<PaymentResponse> refill(@Body PaymentRequest request);

    /**
     * The student identifier (eleve) comes after the device fields; fetchTicket below takes the
     * same eleve field plus an amount and PIN.
     */
    @FormUrlEncoded
    @POST("student/check")
    Observable<BeneficiaryResponse> fetchInvoice(@Field("token") String token, @Field("IdTerminal") String terminalId,
                                                 @Field("OsType") String osType, @Field("OsVersion") String osVersion,
                                                 @Field("eleve") String studentId);

    /**
     * pin is the last field here, after montant, unlike fetchProduct where it leads.
     */
    @FormUrlEncoded
    @POST("student/pay")
    Observable<AuthorizationResponse2> fetchTicket(@Field("token") String token, @Field("IdTerminal") String terminalId,
                                                   @Field("OsType") String osType, @Field("OsVersion") String osVersion,
                                                   @Field("eleve") String studentId, @Field("montant") String amount,
                                                   @Field("pin") String pin);

    // ---- chat

    @POST("chat/read")
    Observable<String> fetchReceipt(@Body MessageRequest request);

    /**
     * Posts a phone number and answers a TokenResponse; chat/read above takes a whole
     * MessageRequest body instead of form fields.
     */
    @FormUrlEncoded
    @POST("chat/receiver")
    Observable<TokenResponse> fetchOrder(@Field("token") String token, @Field("gsm") String phone,
                                         @Field("IdTerminal") String terminalId, @Field("OsType") String osType,
                                         @Field("OsVersion") String osVersion);

    /**
     * Only the token and device fields are posted; all messages come back in one
     * MessageListResponse.
     */
    @FormUrlEncoded
    @POST("chat/messages")
    Observable<MessageListResponse> fetchOrderSummary(@Field("token") String token, @Field("IdTerminal") String terminalId,
                                                      @Field("OsType") String osType, @Field("OsVersion") String osVersion);

    /**
     * receiverToken goes under the receiver field, and the caller's own token under token; the
     * answer is a MessageSummary.
     */
    @FormUrlEncoded
    @POST("chat/send")
    Observable<MessageSummary> fetchTrackingDetails(@Field("token") String token, @Field("receiver") String receiverToken,
                                                    @Field("message") String text, @Field("IdTerminal") String terminalId,
                                                    @Field("OsType") String osType, @Field("OsVersion") String osVersion);
}
