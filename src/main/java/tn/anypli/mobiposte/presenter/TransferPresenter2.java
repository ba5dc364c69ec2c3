/*
 * onCreate reads the amount text, beneficiary token, fee and phone from the bundle and displays
 * them. The scan flag decides whether a phone number is part of the transfer. sendTransfer calls
 * ProductApi on the IO scheduler with the millime amount. handleResponse runs on the main
 * scheduler; on success it shows the authorization and updates the shared TransactionState
 * balance, and on failure it maps the return code as the other presenters do.
 */
package tn.anypli.mobiposte.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import javax.inject.Inject;

import tn.anypli.mobiposte.contract.SupportPresenter;
import tn.anypli.mobiposte.contract.SupportView;
import tn.anypli.mobiposte.data.AuthorizationResponse;
import tn.anypli.mobiposte.data.TransactionState;
import tn.anypli.mobiposte.repository.ProductApi;
import tn.anypli.mobiposte.repository.SyncApi;
import tn.anypli.mobiposte.util.AppUtils;

/**
 * Runs a transfer: onCreate loads amount and beneficiary from the bundle, and validateCode sends
 * the entered code with them.
 */
public class TransferPresenter2<V extends SupportView> extends BasePresenter<V> implements SupportPresenter<V> {
    private SyncApi sessionManager;
    private String fee;
    /**
     * Stays 0 when the bundle has no "balance_to_transfer", and that 0 is what sendTransfer sends.
     */
    private double amount = 0;
    private ProductApi transferService;
    private String beneficiary;
    private String phone;
    /**
     * Holds the amount text from the bundle, not the account balance returned by the server.
     */
    private String balance;
    private boolean scanTransfer;

    @Inject
    public TransferPresenter2(ProductApi transferService, SyncApi sessionManager) {
        this.transferService = transferService;
        this.sessionManager = sessionManager;

    }

    /**
     * The amount sent is the one from onCreate.
     * Length is checked after trimming, but the untrimmed text is sent.
     */
    @Override
    public void validateCode(String code) {

        if (TextUtils.isEmpty(code)) {
            getView().showCodeError(0);
        } else {
            if (code.trim().length() < 4) {
                getView().showCodeError(1);
            } else {
                sendTransfer(code);
            }
        }
    }


    private void onRequestError(Throwable ex) {
        getView().hideProgress();
        handleError(ex);
    }

    private void sendTransfer(String code) {
        getView().showProgress();
        disposables.add(transferService.fetchProduct(code, amount, beneficiary, AppUtils.getAndroidId(),
                AppUtils.getPlatformName(), AppUtils.getSdkVersion()).subscribeOn(getIoScheduler()).observeOn(getMainScheduler()).subscribe(this::handleResponse, this::onRequestError));
    }

    private void handleResponse(AuthorizationResponse res) {
        getView().hideProgress();
        if (res.getReturnCode().equals("00")) {
            sessionManager.resetSync();
            // This local shadows the field. The field's amount text goes to the success screen,
            // while the response balance goes to TransactionState.
            String balance = res.getBalance();
            // The phone number is shown only for non-scan transfers, because onCreate reads it
            // only in that case.
            if (!scanTransfer)
                getView().showTransferSuccess(this.balance, phone, res.getAuthorization());
            else
                getView().showTransferSuccessWithoutNumber(this.balance, res.getAuthorization());
            // TransactionState is updated after the success screen is shown, and only when the
            // response balance is non-empty.
            if (!TextUtils.isEmpty(balance)) {
                TransactionState.getInstance().setAmount(balance);
            }
        } else {
            if ("03".equals(res.getReturnCode())) {
                // A pending count of 4 or more dismisses the view. Below that, sync is stopped and
                // the code is shown.
                if (sessionManager.getPendingCount() >= 4) {
                    getView().dismiss();
                } else {
                    sessionManager.stopSync();
                    getView().showInfo(res.getReturnCode());
                }
            } else {
                getView().showInfo(res.getReturnCode());
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (bundle != null) {
            // Bundle.get returns null for a missing key, so balance, beneficiary and fee can each
            // be null.
            balance = (String) bundle.get("balance_to_transfer");
            if (balance != null)
                amount = AppUtils.parseDinarsToMillimes(balance);
            beneficiary = (String) bundle.get("token_beneficiary_key");
            fee = (String) bundle.get("fee_transfer_key");
            scanTransfer = bundle.getBoolean("transfer_extra_type_is_scan", false);
            // The scan flag defaults to false, which selects the variant that reads and shows the
            // phone number.
            if (!scanTransfer) {
                phone = (String) bundle.get("phone_key");
                getView().showTransferAmount(balance, phone, fee);
            } else getView().showTransferSummary(balance, fee);
        }
    }


}
