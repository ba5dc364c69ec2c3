/*
 * Validates registration fields against the document type set earlier through showStep. It then
 * submits them with device identifiers via ServiceApi.fetchBalance and routes the returned
 * CardInfo to the view. After a successful reply, a separate fire-and-forget Completable starts
 * sync on SyncApi, whose pending count also decides how code 03 is handled.
 */
package tn.anypli.mobiposte.presenter;

import android.text.TextUtils;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

import java.net.SocketTimeoutException;

import javax.inject.Inject;

import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.contract.PaymentPresenter;
import tn.anypli.mobiposte.contract.PaymentView;
import tn.anypli.mobiposte.repository.ServiceApi;
import tn.anypli.mobiposte.repository.SyncApi;
import tn.anypli.mobiposte.data.CardInfo;
import tn.anypli.mobiposte.util.AppUtils;

public class RegistrationPresenter<V extends PaymentView> extends BasePresenter<V> implements PaymentPresenter<V> {

    private ServiceApi registrationRepository;

    private SyncApi sessionRepository;

    /**
     * Stays 0 until showStep changes it. Values other than 0, 1 and 2 get only the emptiness check
     * on the document number.
     */
    private int documentType = 0;

    @Inject
    public RegistrationPresenter(ServiceApi registrationRepository, SyncApi sessionRepository) {
        this.registrationRepository = registrationRepository;
        this.sessionRepository = sessionRepository;
    }

    @Override
    public void showStep(int docType) {
        documentType = docType;
    }

    @Override
    public void validateRegistration(String docNumber, String lastName, String firstName, String phoneNumber, boolean isAccept) {
        // The first failing rule wins, so the view gets one error code per call. Document rules
        // come before the name, phone and acceptance rules. Codes 9 and 10 belong to types 1 and
        // 2.
        if (TextUtils.isEmpty(docNumber)) {
            getView().showFieldError(0);
        } else if (documentType == 0 && docNumber.length() < 8) {
            getView().showFieldError(1);
        } else if (documentType == 1 && !docNumber.matches("(?:[A-Z]|[a-z])[0-9]{6}")) {
            getView().showFieldError(9);
        } else if (documentType == 2 && docNumber.length() < 8) {
            getView().showFieldError(10);
        } else if (TextUtils.isEmpty(lastName)) {
            getView().showFieldError(2);
        } else if (lastName.length() < 4) {
            getView().showFieldError(3);
        } else if (TextUtils.isEmpty(firstName)) {
            getView().showFieldError(4);
        } else if (firstName.length() < 4) {
            getView().showFieldError(5);
        } else if (TextUtils.isEmpty(phoneNumber)) {
            getView().showFieldError(6);
        } else if (phoneNumber.length() < 8) {
            getView().showFieldError(7);
        } else if (!isAccept) {
            getView().showFieldError(8);
        } else {
            // Document type 1 is submitted with a leading zero
            if (documentType == 1) {
                submitRegistration("0".concat(docNumber), firstName, lastName, phoneNumber);
            } else {
                submitRegistration(docNumber, firstName, lastName, phoneNumber);
            }
        }
    }

    private void submitRegistration(String docNumber, String firstName, String lastName, String phoneNumber) {
        getView().onAccountRegistered();

        // documentType is read when this call is built. docNumber may already carry the type 1
        // prefix.
        disposables.add(registrationRepository.fetchBalance(documentType, docNumber, firstName, lastName, phoneNumber, AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                .map(result -> {
                    refreshSession();
                    return result;
                })
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(this::handleRegistrationResult, this::onRequestError));
    }

    private void refreshSession() {
        // startSync errors go to the empty error consumer and are never passed to the view.
        disposables.add(Completable.fromAction((Action) () -> sessionRepository.startSync())
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(() -> {}, error -> {}));
    }

    private void handleRegistrationResult(CardInfo cardInfo) {
        getView().onRequestFailed();

        // Code 03 with a pending count of 4 or more closes the view. Below 4, sync is stopped and
        // the code is shown.
        if ("00".equals(cardInfo.getReturnCode())){
            sessionRepository.resetSync();
            getView().onAuthenticationReceived(cardInfo);
        } else if ("03".equals(cardInfo.getReturnCode())) {
            if (sessionRepository.getPendingCount() >= 4) {
                getView().dismiss();
            } else {
                sessionRepository.stopSync();
                getView().showInfo(cardInfo.getReturnCode());
            }
        } else
            getView().showInfo(cardInfo.getReturnCode());
    }

    private void onRequestError(Throwable error) {
        getView().onRequestFailed();

        // A SocketTimeoutException shows the SERVER dialog. Every other error goes to the shared
        // handleError.
        if (error instanceof SocketTimeoutException) {
            getView().showDialog(ErrorType.SERVER);
        } else {
            handleError(error);
        }
    }
}
