/*
 * Runs a PIN-confirmed payment screen. onCreate copies name, type, type number, amount and phone
 * from the bundle and shows a description. validateCode checks the entered code and, if it passes,
 * sendPayment posts the code with those stored values through the receipt repository on the IO
 * scheduler. handleResponse receives the result on the main scheduler and turns the return code
 * into a confirmation, an info or warning message, or a dismissal. Stream failures go to
 * onRequestError instead. onCreate must fill the fields before a code is sent, because sendPayment
 * and handleResponse read them.
 */
package tn.anypli.mobiposte.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import javax.inject.Inject;

import tn.anypli.mobiposte.contract.HistoryPresenter;
import tn.anypli.mobiposte.contract.HistoryView;
import tn.anypli.mobiposte.data.PinResponse;
import tn.anypli.mobiposte.data.TransactionState;
import tn.anypli.mobiposte.repository.SyncApi;
import tn.anypli.mobiposte.api.impl.ReceiptRepository;
import tn.anypli.mobiposte.util.AppUtils;

public class BillPaymentPresenter<V extends HistoryView> extends BasePresenter<V> implements HistoryPresenter<V> {
    private String type;
    private String name;
    private String amount;
    private String phoneNumber;
    /**
     * Stays 0 when the bundle lacks "key_type_number", because Bundle.getInt falls back to 0;
     * sendPayment sends "minute" for 0 and "ordinaire" for any other value.
     */
    private int typeNumber;
    private SyncApi sessionManager;
    private ReceiptRepository billService;

    @Inject
    public BillPaymentPresenter(ReceiptRepository billService, SyncApi sessionManager) {
        this.billService = billService;
        this.sessionManager = sessionManager;
    }


    @Override
    public void validateCode(String code) {
        // An empty or null code gives error 0. A code whose trimmed length is under 4 gives error
        // 1; for example, " 12 " trims to "12", which is 2 characters. The untrimmed code is what
        // gets sent.
        if (TextUtils.isEmpty(code)) {
            getView().showPinError(0);
        } else {
            if (code.trim().length() < 4) {
                getView().showPinError(1);
            } else {
                sendPayment(code);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Only amount, type and name must be present. Phone and type number are read regardless
        // and come back as null or 0 when missing.
        if (bundle != null && bundle.containsKey("key_amount") && bundle.containsKey("key_type")
                && bundle.containsKey("key_name")) {
            name = bundle.getString("key_name");
            type = bundle.getString("key_type");
            typeNumber = bundle.getInt("key_type_number");
            amount = bundle.getString("key_amount");
            phoneNumber = bundle.getString("key_phone_number");
            // The amount is shown with a comma as the decimal separator; for example, "12.500" is
            // displayed as "12,500".
            getView().showDescription(type, amount.replace(".", ","), name);
        }
    }

    private void onRequestError(Throwable ex) {
        getView().hideProgress();
        handleError(ex);
    }

    private void sendPayment(String otp) {
        getView().showProgress();
        String netType = typeNumber == 0 ? "minute" : "ordinaire";

        // The amount is sent as the string form of AppUtils.parseDinarsToMillimes(amount), along
        // with device id, platform name and SDK version. The subscription is kept in the shared
        // disposables container.
        disposables.add(billService.createRefund(otp, netType, name, phoneNumber,
                String.valueOf(AppUtils.parseDinarsToMillimes(amount)), AppUtils.getAndroidId(),
                AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                .subscribeOn(getIoScheduler()).observeOn(getMainScheduler())
                .subscribe(this::handleResponse, this::onRequestError));
    }

    private void handleResponse(PinResponse res) {
        getView().hideProgress();
        // On "00" the sync state is reset. The stored amount in TransactionState is replaced only
        // when the response carries a non-empty balance.
        if (res.getReturnCode().equals("00")) {
            sessionManager.resetSync();
            String balance = res.getBalance();
            if (!TextUtils.isEmpty(balance)) {
                TransactionState.getInstance().setAmount(balance);
            }
            getView().showMandateConfirmation(type, amount.replace(".", ","), name,
                    res.getCommission(), res.getValidityDate(), res.getConfidentialCode());
        } else if ("03".equals(res.getReturnCode())) {
            // With a pending count of 3, sync is stopped and the code shown. At 4 or more, the
            // view is dismissed instead.
            if (sessionManager.getPendingCount() >= 4) {
                getView().dismiss();
            } else {
                sessionManager.stopSync();
                getView().showInfo(res.getReturnCode());
            }
        } else if ("05".equals(res.getReturnCode())) {
            // For "05", the server's message is shown as a warning when it is non-empty; otherwise
            // the code itself is shown as info.
            if (!TextUtils.isEmpty(res.getMessage()))
                getView().showWarning(res.getMessage());
            else getView().showInfo(res.getReturnCode());
        } else {
            getView().showInfo(res.getReturnCode());
        }
    }

}
