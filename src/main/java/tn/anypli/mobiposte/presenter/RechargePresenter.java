/*
 * Validates a PIN, then sends it with device identifiers through SyncApi.fetchItems on the IO
 * scheduler. The reply code is mapped to view calls on the main scheduler. The same SyncApi holds
 * the sync counters: they are reset on success and checked on code 03. showProgress precedes the
 * request, and hideProgress runs on both the result and the error paths.
 */
package tn.anypli.mobiposte.presenter;

import android.text.TextUtils;

import javax.inject.Inject;

import tn.anypli.mobiposte.contract.NotePresenter;
import tn.anypli.mobiposte.contract.NoteView;
import tn.anypli.mobiposte.repository.SyncApi;
import tn.anypli.mobiposte.data.TransactionState;
import tn.anypli.mobiposte.data.ValidityResponse;
import tn.anypli.mobiposte.util.AppUtils;

public class RechargePresenter<V extends NoteView> extends BasePresenter<V> implements NotePresenter<V> {

    private SyncApi repository;

    @Inject
    public RechargePresenter(SyncApi repository) {
        this.repository = repository;
    }

    @Override
    public void submitPin(String pin) {
        // Checks run in order: empty gives 0, and fewer than 4 characters after trimming gives 1.
        // For example, " 12 " trims to length 2 and gets 1. The untrimmed pin is what gets sent.
        if (TextUtils.isEmpty(pin)) {
            getView().showValidationError(0);
        } else if (pin.trim().length() < 4) {
            getView().showValidationError(1);
        } else {
            sendRecharge(pin);
        }
    }

    private void sendRecharge(String pin) {
        getView().showProgress();

        disposables.add(repository.fetchItems(pin, AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(this::handleResponse, this::onRequestError));
    }

    private void handleResponse(ValidityResponse response) {
        getView().hideProgress();

        // On 00, sync is reset before the view is told. A non-empty balance then overwrites the
        // shared TransactionState amount.
        if ("00".equals(response.getCode())) {
            repository.resetSync();

            getView().showSuccess(response.getExpiryDate());

            String balance = response.getBalance();

            if (!TextUtils.isEmpty(balance)) {
                TransactionState.getInstance().setAmount(balance);
            }
        } else if ("03".equals(response.getCode())) {
            // On 03, a pending count of 4 or more closes the view. Below 4, sync is stopped first
            // and the code is shown.
            if (repository.getPendingCount() >= 4) {
                getView().dismiss();
            } else {
                repository.stopSync();
                getView().showInfo(response.getCode());
            }
        } else {
            getView().showInfo(response.getCode());
        }
    }

    private void onRequestError(Throwable error) {
        getView().hideProgress();
        handleError(error);
    }
}
