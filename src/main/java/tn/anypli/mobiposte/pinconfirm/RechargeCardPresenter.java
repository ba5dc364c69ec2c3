/*
 * Validates a card recharge form and runs a two-stage gateway flow. enroll3DSecure sends the card
 * to initiatePayment and then chains fetchInfo for 3-D Secure. onEnrollmentResponse either shows
 * the returned HTML challenge or goes straight to submitPayment, which calls fetchRates and shows
 * a summary. When the view hands back the challenge result as JSON through showError, the
 * presenter decides again whether to submit. onCreate must restore the session, order,
 * transaction, name and limit values from the saved bundle before showConfirmation runs, since
 * both requests read these fields. Versions up to 46 decide by enrollment summary status, later
 * ones by the gateway recommendation.
 */
package tn.anypli.mobiposte.pinconfirm;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.sylatix.gateway.android.sdk.GatewayException;
import com.sylatix.gateway.android.sdk.GatewayMap;

import java.io.IOException;

import javax.inject.Inject;
import javax.net.ssl.SSLPeerUnverifiedException;

import retrofit2.HttpException;

import tn.anypli.mobiposte.MobiPostApplication;
import tn.anypli.mobiposte.contract.ConfirmationView;
import tn.anypli.mobiposte.contract.SignInView;
import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.model.enrollment.ErrorResponse;
import tn.anypli.mobiposte.model.enrollment.GatewayResponse;
import tn.anypli.mobiposte.presenter.BasePresenter;
import tn.anypli.mobiposte.repository.ServiceApi;
import tn.anypli.mobiposte.util.AppUtils;
import tn.anypli.mobiposte.util.Logger;

public class RechargeCardPresenter<V extends ConfirmationView>
        extends BasePresenter<V>
        implements SignInView<V> {

    private static final String TAG = "u";

    /**
     * Raw version string from the bundle. It is sent to initiatePayment, and its parsed value is
     * kept in apiVersionNumber to choose branches.
     */
    private String apiVersion;

    private String merchant;

    /**
     * Set only by showConfirmation from the normalised, range-checked amount. It is sent to
     * fetchInfo and fetchRates and echoed in the summary.
     */
    private String amount;
    private String customerId;
    /**
     * Card number, cvv and expiry parts are stored only after every check in showConfirmation
     * passes.
     */
    private String cardNumber;
    private String cvv;
    private String expiryMonth;
    private String expiryYear;

    private String sessionId;
    private String threeDSecureId;
    private String transactionId;
    private String orderId;
    private String phone;
    /**
     * Inclusive bounds: showConfirmation rejects amounts strictly below minAmount or above
     * maxAmount. getStatus and getCount expose them to the view.
     */
    private int minAmount;
    private int maxAmount;
    private String firstName;
    private String lastName;

    private int apiVersionNumber;

    private ServiceApi repository;

    @Inject
    public RechargeCardPresenter(ServiceApi repository) {
        this.repository = repository;
    }

    /**
     * Shows progress and calls fetchRates with amount, session, order and transaction. Both the
     * success and the error handler hide progress again.
     */
    private void submitPayment() {
        getView().showProgress();

        disposables.add(repository.fetchRates(
                amount,
                sessionId,
                orderId,
                transactionId)
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(response -> {
                    RechargeCardPresenter.this.onPaymentResponse(response);
                }, error -> {
                    RechargeCardPresenter.this.onPaymentError(error);
                }));
    }

    /**
     * The initiatePayment result is only logged. flatMap makes fetchInfo start only after
     * initiatePayment emits, and an error from either call reaches onEnrollmentError.
     */
    private void enroll3DSecure() {
        getView().showProgress();

        disposables.add(repository.initiatePayment(
                apiVersion,
                merchant,
                sessionId,
                lastName,
                firstName,
                cardNumber,
                cvv,
                expiryMonth,
                expiryYear)
                .flatMap(aVoid -> {
                    Logger.log(TAG, aVoid.toString());
                    return repository.fetchInfo(amount, sessionId, threeDSecureId);
                })
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(response -> {
                    RechargeCardPresenter.this.onEnrollmentResponse(response);
                }, error -> {
                    RechargeCardPresenter.this.onEnrollmentError(error);
                }));
    }

    private void onPaymentResponse(GatewayResponse response) {
        getView().hideProgress();

        // A response flagged with an error stops here, before its result fields are read.
        if (response.hasError()) {
            getView().showPaymentError();
            return;
        }

        String card = response.getCardNumber();
        // Success needs the result "SUCCESS" and a non-empty card number. Writing the constant
        // first also handles a null result.
        if ("SUCCESS".equals(response.getResult()) &&
                !TextUtils.isEmpty(card)) {
            getView().showSummary(amount, card, customerId, phone);
        } else {
            getView().showPaymentError();
        }
    }

    private void onPaymentError(Throwable throwable) {
        getView().hideProgress();
        Logger.log(TAG, throwable.getMessage());

        // SSLPeerUnverifiedException is a subclass of IOException, so it must be tested before the
        // general IOException branch, or it would show the network dialog instead.
        if (throwable instanceof HttpException) {
            HttpException error = (HttpException) throwable;
            // Only a 400 body is parsed as ErrorResponse. A missing body or error code raises
            // NullPointerException, which the catch turns into the generic payment error.
            if (error.code() == 400) {
                try {
                    ErrorResponse errorResponse = MobiPostApplication
                            .getInstance()
                            .getGson()
                            .fromJson(error.response().errorBody().charStream(),
                                    ErrorResponse.class);

                    // The code "WS410" makes the view show the allowed range minAmount..maxAmount.
                    // Any other code is passed to showInfo as it is.
                    if (errorResponse.getErrorCode().equals("WS410")) {
                        getView().updateRange(minAmount, maxAmount);
                    } else {
                        // Display any returned error
                        getView().showInfo(errorResponse.getErrorCode());
                    }
                } catch (JsonSyntaxException | JsonIOException | NullPointerException e) {
                    getView().showPaymentError();
                }
            } else {
                getView().showPaymentError();
            }
        } else if (throwable instanceof SSLPeerUnverifiedException) {
            getView().showDialog(ErrorType.SSL_PEER_UNVERIFIED);
        } else if (throwable instanceof IOException) {
            getView().showDialog(ErrorType.NETWORK);
        } else {
            getView().showPaymentError();
        }
    }

    private void onEnrollmentError(Throwable throwable) {
        getView().hideProgress();
        Logger.log(TAG, throwable.getMessage());

        // A GatewayException is checked first and always ends in the generic payment error.
        if (throwable instanceof GatewayException) {
            getView().showPaymentError();
        }else if (throwable instanceof HttpException) {
            HttpException error = (HttpException) throwable;
            if (error.code() == 400) {
                try {
                    ErrorResponse errorResponse = MobiPostApplication
                            .getInstance()
                            .getGson()
                            .fromJson(error.response().errorBody().charStream(),
                                    ErrorResponse.class);

                    // Display any returned error
                    getView().showInfo(errorResponse.getErrorCode());
                } catch (JsonSyntaxException | JsonIOException | NullPointerException e) {
                    getView().showPaymentError();
                }
            } else {
                getView().showPaymentError();
            }
        } else if (throwable instanceof SSLPeerUnverifiedException) {
            getView().showDialog(ErrorType.SSL_PEER_UNVERIFIED);
        } else if (throwable instanceof IOException) {
            getView().showDialog(ErrorType.NETWORK);
        } else {
            getView().showPaymentError();
        }
    }

    @Override
    public int getCount() {
        // Returns the upper recharge bound restored in onCreate, or 0 if none was restored.
        return maxAmount;
    }

    @Override
    public void showError(String json) {
        // An empty or null challenge result cannot be judged, so it is treated as a failure.
        if (TextUtils.isEmpty(json)) {
            getView().showPaymentError();
        } else {
            // GatewayMap is read with dotted paths. Example: version 45 with summaryStatus
            // "CARD_ENROLLED" submits. Version 50 submits only if gatewayRecommendation is
            // "PROCEED", and that second test applies to any version.
            GatewayMap jsonObject = new GatewayMap(json);

            // Proceed with payment when the 3-D Secure result allows it, depending on API version
            if ((apiVersionNumber <=
                    46 &&
                    "CARD_ENROLLED".equals(
                            jsonObject.get("gatewayResponse.3DSecure.summaryStatus"))) ||
                    "PROCEED".equals(
                            jsonObject.get("gatewayResponse.response.gatewayRecommendation"))) {
                submitPayment();
            } else {
                getView().showPaymentError();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Amount and card details are not in the bundle; showConfirmation supplies them later.
        if (savedInstanceState != null) {
            apiVersion = savedInstanceState.getString(
                    "recharge_card_register_api_version");
            // Integer.parseInt throws NumberFormatException if the version string is missing or
            // not numeric.
            apiVersionNumber = Integer.parseInt(apiVersion);
            merchant = savedInstanceState.getString(
                    "recharge_card_register_merchant");

            sessionId = savedInstanceState.getString(
                    "recharge_card_register_session_id");
            threeDSecureId = savedInstanceState.getString(
                    "recharge_card_register_3dsecure_id");
            orderId = savedInstanceState.getString(
                    "recharge_card_register_order_id");
            transactionId = savedInstanceState.getString(
                    "recharge_card_register_transaction_id");

            // Bundle.getInt returns 0 for an absent key, which gives a range of 0..0.
            minAmount = savedInstanceState.getInt(
                    "recharge_card_register_min_amount");
            maxAmount = savedInstanceState.getInt(
                    "recharge_card_register_max_amount");

            lastName = savedInstanceState.getString(
                    "recharge_card_register_last_name");
            firstName = savedInstanceState.getString(
                    "recharge_card_register_first_name");

            // customerId and phone are used only to fill the payment summary.
            customerId = savedInstanceState.getString(
                    "recharge_card_register_id");
            phone =  savedInstanceState.getString(
                    "recharge_card_register_phone");
        }
    }

    @Override
    public int getStatus() {
        return minAmount;
    }

    @Override
    public void showConfirmation(String amount,
                                 String number,
                                 String cvv,
                                 String expiry) {
        // The first failing rule decides which step the view shows. Example: with limits 10..100,
        // amount "50" and number "1234" fails at step 2.
        String trimmedAmount = AppUtils.normalizeNumber(amount);
        if (!AppUtils.isValidAmount(trimmedAmount)) {
            getView().showStep(0);
            return;
        }

        try  {
            // A value too large for int makes parseInt throw, and the catch reports it as step 0.
            int validAmount = Integer.parseInt(trimmedAmount);
            if (validAmount < minAmount) {
                getView().showStep(7);
                return;
            } else if (validAmount > maxAmount) {
                getView().showStep(8);
                return;
            }
        } catch (NumberFormatException e) {
            getView().showStep(0);
            return;
        }

        if (TextUtils.isEmpty(number)) {
            getView().showStep(1);
            return;
        }

        // Only minimum lengths are enforced for the card number and cvv.
        if (number.length() < 16) {
            getView().showStep(2);
            return;
        }

        if (TextUtils.isEmpty(cvv)) {
            getView().showStep(3);
            return;
        }

        if (cvv.length() < 3) {
            getView().showStep(4);
            return;
        }

        if (TextUtils.isEmpty(expiry)) {
            getView().showStep(5);
            return;
        }

        // The expiry must be MM/YY with a month from 01 to 12. "07/27" passes, while "7/27" and
        // "13/27" fail.
        if (!expiry.matches("(?:0[1-9]|1[0-2])/[0-9]{2}")) {
            getView().showStep(6);
            return;
        }

        // Fields are assigned only after every check passes, so a rejected attempt leaves the
        // earlier values in place.
        this.amount = trimmedAmount;
        this.cardNumber = number;
        this.cvv = cvv;
        // The pattern allows exactly one slash, so the split gives two parts.
        String[] parts = expiry.split("/");
        expiryMonth = parts[0];
        expiryYear = parts[1];
        enroll3DSecure();
    }

    private void onEnrollmentResponse(GatewayResponse response) {
        getView().hideProgress();

        if (response.hasError()) {
            getView().showPaymentError();
            return;
        }

        // Older versions decide by enrollment status. Here the comparisons ignore case, unlike the
        // checks in showError.
        if (apiVersionNumber <= 46) {
            String summaryStatus = response.getSummaryStatus();
            String html = response.getHtmlBodyContent();

            // An enrolled card with HTML gets the challenge page. Not enrolled or authentication
            // not available skips straight to payment. Any other status fails.
            if ("CARD_ENROLLED".equalsIgnoreCase(summaryStatus) &&
                    !TextUtils.isEmpty(html)) {
                getView().showMessage(html);
            } else if ("CARD_NOT_ENROLLED".equalsIgnoreCase(summaryStatus) ||
                    "AUTHENTICATION_NOT_AVAILABLE".equalsIgnoreCase(summaryStatus)) {
                // Submit payment
                submitPayment();
            } else {
                getView().showPaymentError();
            }
        } else {
            String recommendation = response.getRecommendation();
            String html = response.getHtmlBodyContent();

            // "PROCEED" with HTML shows the challenge, "PROCEED" without HTML submits directly,
            // and anything else fails.
            if ("PROCEED".equalsIgnoreCase(recommendation) &&
                    !TextUtils.isEmpty(html)) {
                getView().showMessage(html);
            } else if ("PROCEED".equalsIgnoreCase(recommendation)) {
                // Submit payment
                submitPayment();
            } else {
                getView().showPaymentError();
            }
        }
    }

}
