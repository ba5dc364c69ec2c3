/*
 * Handles paying a merchant from a scanned QR code. onCreate parses the payload from the
 * arguments, reads the optional mobile number in tag 62, and queries the server through
 * fetchAccount. For qrType 11 the entered amount is used, and when a phone value is supplied the
 * payload is rewritten as type 12 carrying that amount. A '00' query reply stores the merchant
 * details and bill number, which confirmPayment later sends through transferFunds with the amount
 * times 1000. handleConfirmResponse then shows success, offers mobile payment, or reports failure;
 * getAmount, getTransactionFee and confirmPayment depend on state set in onCreate.
 */
package tn.anypli.mobiposte.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import qr.tag.PushPaymentData;
import qr.tag.SimpleTagTemplate;
import qr.tag.TagContainer;

import com.sylatix.mpqr.pushpayment.exception.UnknownTagException;

import java.net.SocketTimeoutException;

import javax.inject.Inject;

import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.contract.BalancePresenter;
import tn.anypli.mobiposte.contract.BalanceView;
import tn.anypli.mobiposte.data.OperationResponse;
import tn.anypli.mobiposte.data.TransactionReceipt;
import tn.anypli.mobiposte.repository.AccountApi;
import tn.anypli.mobiposte.repository.SyncApi;
import tn.anypli.mobiposte.util.AppUtils;
import tn.anypli.mobiposte.util.Logger;

public class QrPaymentPresenter<V extends BalanceView>  extends BasePresenter<V> implements BalancePresenter<V> {
    private static final String LOG_TAG = "k6";

    private PushPaymentData qrData;
    /**
     * A single space means no number, which handleConfirmResponse treats as blank after trimming.
     */
    private String tag62Value = " ";

    private AccountApi paymentService;
    private SyncApi sessionStore;

    /**
     * These merchant fields stay null until a query returns '00'; merchantName and billNumber are
     * then passed to transferFunds.
     */
    private String merchantCity;
    private String merchantName;
    private String terminalId;
    private String merchantId;
    private String billNumber;
    /**
     * Entered amount, read only while qrType is 11.
     */
    private double amount;
    private int qrType;

    @Inject
    public QrPaymentPresenter(AccountApi paymentService, SyncApi sessionStore) {
        this.paymentService = paymentService;
        this.sessionStore = sessionStore;
    }

    /**
     * Reads sub-field "08" of tag "62". Returns a single space when qrData.getAdditionalData() gives null.
     * Anything thrown here is caught in onCreate, which leaves tag62Value unchanged.
     */
    private String readMobileNumber() {
        String mobileNumber = " ";
        TagContainer<?> container = qrData.getAdditionalData();
        if (container != null) {
            SimpleTagTemplate tag62 = (SimpleTagTemplate) container.getValue("62");
            mobileNumber = tag62.getStringValue("08") != null ? tag62.getStringValue("08") : " ";
        }

        return mobileNumber;
    }

    private boolean isStaticQr() {
        return 11 == qrType;
    }

    @Override
    public void onCreate(Bundle args) {
        String payload = args.getString("qr_key");
        qrType = args.getInt("qr_type");
        qrData = AppUtils.parseQrPayload(payload);
        String mobilePhone = args.getString("tag_62_tag");

        // A failure while reading tag 62 is only logged and leaves tag62Value as a single space.
        try {
            tag62Value = readMobileNumber();
        }catch (Exception e) {
            Logger.log(LOG_TAG, e.toString());
        }

        if(isStaticQr()) {
            try {
                // A missing or unparsable amount throws inside this try, for example an empty
                // string gives NumberFormatException, so the error is only logged and no request
                // is made.
                amount = Double.parseDouble(args.getString("amount"));
                // Without a phone value, the original payload is sent unchanged with qrType 11 and
                // the entered amount.
                if(mobilePhone != null) {
                    // Turn the payload into a dynamic QR carrying the entered amount
                    qrData.setValue("01", "12");
                    qrData.setTransactionAmount(amount);

                    AppUtils.buildMerchantPayload(qrData, mobilePhone);

                    // If validate throws, the catch below logs the error and no request is sent.
                    qrData.validate();
                    payload = qrData.generatePushPaymentString();
                    // From here on isStaticQr() is false, so getAmount and confirmPayment read the
                    // amount from qrData.getTransactionAmount() instead of the amount field.
                    qrType = 12;
                }

                requestAmountQr(payload);
            }catch (Exception e) {
                Logger.log(LOG_TAG, e.toString());
            }
        }else {
            // Any other qrType is queried with the payload alone and no amount.
            requestStaticQr(payload);
        }
    }

    @Override
    public double getAmount() {
        if(isStaticQr()) {
            return amount;
        } else {
            return qrData.getTransactionAmount();
        }
    }

    /**
     * Fee depends on the value of tag "55". "01" gives no fee, "02" gives the fixed fee, and "03"
     * gives getAmount() times the fee percentage. For example, an amount of 20.0 with a factor of 0.015
     * gives 0.3. A missing tag, an unknown value or UnknownTagException all give 0.
     */
    @Override
    public double getTransactionFee() {
        try {
            String feeIndicator = qrData.getStringValue("55");
            if(feeIndicator != null) {
                switch (feeIndicator) {
                    case "01":
                        return 0;

                    case "02":
                        return qrData.getValueOfConvenienceFeeFixed();

                    case "03":
                        return getAmount() * qrData.getValueOfConvenienceFeePercentage();
                }
            }
        } catch (UnknownTagException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * '00' stores the merchant details used by confirmPayment and the success screen, '01' shows
     * the invalid-QR screen, and any other code is shown as a failure.
     */
    private void handleQueryResponse(TransactionReceipt response) {
        getView().hideLoading();
        if(response.getReturnCode().equals("00")) {
            merchantName = response.getMerchantName();
            merchantCity = response.getCity();
            terminalId = response.getSourceCard();
            merchantId = response.getMerchantId();
            billNumber = response.getTransactionId();

            getView().showMerchantDetails(merchantCity, merchantName, merchantId, terminalId);
        } else if(response.getReturnCode().equals("01")) {
            getView().showInvalidQr();
        } else {
            getView().showFailure(response.getReturnCode());
        }
    }

    /**
     * A timeout gets a SERVER dialog; every other error goes to the shared handleError.
     */
    private void onQueryFailure(Throwable throwable) {
        getView().hideLoading();
        if(throwable instanceof SocketTimeoutException) {
            getView().showDialog(ErrorType.SERVER);
        }else {
            handleError(throwable);
        }
    }

    private void requestStaticQr(String qr) {
        getView().showLoading();
        disposables.add(paymentService.fetchAccount(qr, qrType, AppUtils.getAndroidId(),
                AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(this::handleQueryResponse, this::onQueryFailure));
    }

    /**
     * Same query as requestStaticQr plus the amount times 1000, so 12.5 is sent as 12500.0.
     */
    private void requestAmountQr(String qr) {
        getView().showLoading();
        disposables.add(paymentService.fetchAccount(qr, qrType, AppUtils.getAndroidId(),
                AppUtils.getPlatformName(), AppUtils.getSdkVersion(), amount * 1000)
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(this::handleQueryResponse, this::onQueryFailure));
    }

    /**
     * '52' offers mobile payment only when tag62Value is not blank after trimming; otherwise it
     * falls through to the generic failure. For '03', four or more pending attempts in
     * sessionStore show the too-many-attempts screen, while fewer stop the sync and show the
     * failure code.
     */
    private void handleConfirmResponse(OperationResponse response) {
        getView().hideLoading();
        if(response.getReturnCode().equals("00")) {
            getView().showPaymentSuccess(response.getAuthorization(), response.getOperationDate(), response.getBalance(), merchantCity, merchantName, merchantId, terminalId);
        } else if (response.getReturnCode().equals("52") && !TextUtils.isEmpty(tag62Value.trim())){
            getView().offerMobilePayment(tag62Value, response.getAuthorization());
        }else if("03".equals(response.getReturnCode())) {
            if(sessionStore.getPendingCount() >= 4) {
                getView().showTooManyAttempts();
            }else {
                sessionStore.stopSync();
                getView().showFailure(response.getReturnCode());
            }
        }else {
            getView().showFailure(response.getReturnCode());
        }
    }

    private void onConfirmFailure(Throwable throwable) {
        getView().hideLoading();
        handleError(throwable);
    }

    /**
     * qrOrAccount is passed on as given. The amount, times 1000, comes from the field for type 11
     * and from qrData otherwise, and merchantName and billNumber are null unless the query
     * returned '00'.
     */
    @Override
    public void confirmPayment(String qrOrAccount) {
        getView().showLoading();
        if (isStaticQr()) {
            disposables.add(paymentService.transferFunds(qrOrAccount, merchantName, qrType, AppUtils.getAndroidId(),
                    AppUtils.getPlatformName(), AppUtils.getSdkVersion(), amount * 1000, billNumber)
                    .subscribeOn(getIoScheduler())
                    .observeOn(getMainScheduler())
                    .subscribe(this::handleConfirmResponse, this::onConfirmFailure));
        } else {
            disposables.add(paymentService.transferFunds(qrOrAccount, merchantName, qrType, AppUtils.getAndroidId(),
                    AppUtils.getPlatformName(), AppUtils.getSdkVersion(), qrData.getTransactionAmount() * 1000, billNumber)
                    .subscribeOn(getIoScheduler())
                    .observeOn(getMainScheduler())
                    .subscribe(this::handleConfirmResponse, this::onConfirmFailure));
        }
    }
}
