/*
 * Sets up a transfer form from the creation arguments in onCreate and validates the user's
 * entries. It then posts the transfer through PaymentApi.createPayment with device identifiers and
 * maps the BalanceResponse return code to view calls. onCreate must run before validation, because
 * it sets keyKind and organismCode. keyKind picks the national, organisme or international
 * request, and organismCode is sent with every request.
 */
package tn.anypli.mobiposte.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import javax.inject.Inject;

import tn.anypli.mobiposte.contract.RegisterPresenter;
import tn.anypli.mobiposte.contract.RegisterView;
import tn.anypli.mobiposte.repository.PaymentApi;
import tn.anypli.mobiposte.repository.SyncApi;
import tn.anypli.mobiposte.data.BalanceResponse;
import tn.anypli.mobiposte.data.TransactionState;
import tn.anypli.mobiposte.util.AppUtils;

public class TransferPresenter<V extends RegisterView> extends BasePresenter<V> implements RegisterPresenter<V> {

    private PaymentApi transferRepository;

    private SyncApi sessionRepository;

    /**
     * Both are set only in onCreate. organismCode stays null until then, and its value decides
     * whether the secret key is sent.
     */
    private String keyType;
    private String organismCode;

    /**
     * Defaults to 0 when onCreate has not set it. In onCreate, any value other than 0 or 1 takes
     * the onTypeSelected branch.
     */
    private int keyKind;

    @Inject
    public TransferPresenter(PaymentApi transferRepository, SyncApi sessionRepository) {
        this.transferRepository = transferRepository;
        this.sessionRepository = sessionRepository;
    }

    @Override
    public void validateTransfer(String identifier, String secretKey, boolean isSecond, String amount, boolean hasAmount, boolean isAccept, boolean minLength) {
        // Rules stop at the first failure. The 8-character minimum applies only when minLength is
        // true. The secret key is required only when isSecond is true, and acceptance is checked
        // only when hasAmount is true. isEmpty is called on amount directly, so it must not be
        // null.
        if (TextUtils.isEmpty(identifier)) {
            getView().showValidationError(0);
        } else if (minLength && identifier.length() < 8) {
            getView().showValidationError(1);
        } else if (isSecond && TextUtils.isEmpty(secretKey)) {
            getView().showValidationError(2);
        } else if (amount.isEmpty()) {
            getView().showValidationError(3);
        } else if (amount.length() < 4) {
            getView().showValidationError(4);
        } else if (!isAccept && hasAmount) {
            getView().showValidationError(5);
        } else {
            submitByKind(identifier, secretKey, amount);
        }
    }

    private void submitByKind(String identifier, String secretKey, String amount) {
        getView().showProgress();

        switch (keyKind) {

            // National and international requests pass the identifier in the contract slot, with
            // null identifier and msisdn. The organisme request passes it as the identifier.
            case 0:
                requestTransfer(null, null, amount, "national", identifier);
                break;

            case 1:
                // Only the organism code cnss-cnrps-cnam sends the secret key, placed in the
                // msisdn slot. Every other code sends null there.
                if (!"cnss-cnrps-cnam".equals(organismCode)) {
                    requestTransfer(identifier, null, amount, "organisme", null);
                } else {
                    requestTransfer(identifier, secretKey, amount, "organisme", null);
                }
                break;

            case 2:
                requestTransfer(null, null, amount, "international", identifier);
                break;

            default:
        }
    }

    @Override
    public void onCreate(Bundle args) {
        if (args != null && args.containsKey("key_type") && args.containsKey("key_kind")) {
            keyType = args.getString("key_type");
            keyKind = args.getInt("key_kind");
            organismCode = args.getString("key_type_ws");

            getView().showDescription(keyType, keyKind);

            if (keyKind == 0) {
                getView().setupNationalInput();
            } else if (keyKind == 1) {
                getView().setupOrganizationInput();
                getView().showSecondField(keyType);
            } else {
                getView().onTypeSelected(keyType);
            }
        }
    }

    private void requestTransfer(String identifier, String msisdn, String amount, String type, String contract) {
        // createPayment takes identifier and msisdn last, after the device values, unlike this
        // method's own parameter order.
        disposables.add(transferRepository.createPayment(amount, type, organismCode, contract, AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion(), identifier, msisdn)
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(this::handleTransferResult, this::onRequestError));
    }

    private void handleTransferResult(BalanceResponse response) {
        getView().hideProgress();

        // A switch on a String throws NullPointerException when the return code is null. That
        // error happens inside the subscriber.
        switch (response.getReturnCode()) {
            case "00":
                sessionRepository.resetSync();

                getView().showSuccessDialog();

                String balance = response.getBalance();

                if (!TextUtils.isEmpty(balance))
                    TransactionState.getInstance().setAmount(balance);
                break;

            case "03":
                // A pending count of 4 or more closes the view. Below 4, sync is stopped before
                // the code is shown.
                if (sessionRepository.getPendingCount() >= 4) {
                    getView().dismiss();
                } else {
                    sessionRepository.stopSync();
                    getView().showInfo(response.getReturnCode());
                }
                break;

            case "05":
                // Code 05 shows the server message as a warning when it is non-empty. Otherwise it
                // falls back to showing the code.
                if (!TextUtils.isEmpty(response.getMessage()))
                    getView().showWarning(response.getMessage());
                else
                    getView().showInfo(response.getReturnCode());
                break;

            default:
                getView().showInfo(response.getReturnCode());
        }
    }

    private void onRequestError(Throwable error) {
        getView().hideProgress();
        handleError(error);
    }
}
