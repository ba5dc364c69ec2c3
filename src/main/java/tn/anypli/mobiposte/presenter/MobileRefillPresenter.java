/*
 * Handles a mobile top-up in two calls. submitRefill validates the offer type, phone and amount,
 * stores them, and asks the view to confirm. confirmRefill then sends the stored values with a
 * card number through ProfileApi. handleResponse receives the result on the main scheduler,
 * updates the stored balance on success, and maps the other return codes to messages or a
 * dismissal. confirmRefill depends on a successful submitRefill having stored the values.
 */
package tn.anypli.mobiposte.presenter;

import android.text.TextUtils;

import javax.inject.Inject;

import tn.mobipost.R;
import tn.anypli.mobiposte.contract.AddressPresenter;
import tn.anypli.mobiposte.contract.AddressView;
import tn.anypli.mobiposte.model.payment.PaymentResponse;
import tn.anypli.mobiposte.data.TransactionState;
import tn.anypli.mobiposte.repository.ProfileApi;
import tn.anypli.mobiposte.repository.SyncApi;
import tn.anypli.mobiposte.util.AppUtils;

public class MobileRefillPresenter<V extends AddressView> extends BasePresenter<V> implements AddressPresenter<V> {
    private String phoneNumber;
    private String refillType;
    private int selectedValue;
    private ProfileApi service;
    private SyncApi sessionManager;

    @Inject
    public MobileRefillPresenter(ProfileApi service, SyncApi sessionManager) {
        this.service = service;
        this.sessionManager = sessionManager;
    }

    private void onRequestError(Throwable ex) {
        getView().hideProgress();
        handleError(ex);
    }

    @Override
    public void submitRefill(int offerType, String phone, String value) {
        // Checks run in order and the first failure wins: offer type 0 gives 5, empty phone gives
        // 2, fewer than 8 characters gives 3, an amount rejected by AppUtils.isValidAmount gives
        // 1, and offer type 2 with a value below 2 gives 4. For example, type 2, phone "12345678"
        // and value "1" gives error 4, provided isValidAmount accepts "1".
        if (offerType == 0) {
            getView().showRefillError(5);
        } else {
            if (TextUtils.isEmpty(phone)) {
                getView().showRefillError(2);
            } else {
                if (phone.length() < 8) {
                    getView().showRefillError(3);
                } else {
                    if (!AppUtils.isValidAmount(value)) {
                        getView().showRefillError(1);
                    } else {
                        if (offerType == 2 && Integer.parseInt(value) < 2) {
                            getView().showRefillError(4);
                        } else {
                            // Fields are written only after every check passes, so a failed
                            // attempt keeps the previous values.
                            selectedValue = Integer.parseInt(value);
                            phoneNumber = phone;
                            refillType = String.valueOf(offerType);
                            getView().showConfirmation(selectedValue);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void confirmRefill(String cardNumber) {
        getView().showProgress();
        // The value is multiplied by 1000 before sending; for example, 5 is sent as "5000".
        disposables.add(service.updateProfile(cardNumber, phoneNumber, String.valueOf(selectedValue * 1000), refillType,
                AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                .observeOn(getMainScheduler()).subscribeOn(getIoScheduler())
                .subscribe(res -> handleResponse(res), e -> onRequestError(e)));
    }

    private void handleResponse(PaymentResponse res) {
        getView().hideProgress();
        if ("00".equals(res.getReturnCode())) {
            sessionManager.resetSync();
            String balance = res.getBalance();
            if (!TextUtils.isEmpty(balance)) {
                TransactionState.getInstance().setAmount(balance);
            }
            getView().showSuccess();
        } else if ("03".equals(res.getReturnCode())) {
            // A pending count of 4 or more dismisses the view. Below that, sync is stopped and the
            // code is shown.
            if (sessionManager.getPendingCount() >= 4) {
                getView().dismiss();
            } else {
                sessionManager.stopSync();
                getView().showInfo(res.getReturnCode());
            }
        } else if ("01".equals(res.getReturnCode())) {
            // "01" shows a string resource instead of the raw code.
            getView().showMessageId(R.string.mobile_refill_insufficient);
        } else {
            getView().showInfo(res.getReturnCode());
        }
    }

}
