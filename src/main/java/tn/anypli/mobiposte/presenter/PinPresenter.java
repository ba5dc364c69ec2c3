/*
 * Validates a code typed into a clearable view, sends it through SyncApi.fetchMessage and reacts
 * to the returned code string. A "00" reply resets the repository's sync state and tells the view
 * the code is verified. A "03" reply either reports exceeded attempts or stops sync and shows the
 * error, depending on the repository's pending count. clear() empties the repository cache.
 */
package tn.anypli.mobiposte.presenter;

import android.text.TextUtils;

import java.net.SocketTimeoutException;

import javax.inject.Inject;

import tn.anypli.mobiposte.repository.SyncApi;
import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.contract.ClearablePresenter;
import tn.anypli.mobiposte.contract.ClearableView;
import tn.anypli.mobiposte.util.AppUtils;

public class PinPresenter<V extends ClearableView>
        extends BasePresenter<V>
        implements ClearablePresenter<V> {

    private SyncApi repository;

    @Inject
    public PinPresenter(SyncApi repository) {
        this.repository = repository;
    }

    private void handleVerifyError(Throwable t) {
        getView().hideProgress();
        // A timeout is caught before handleError so that it shows the SERVER dialog rather than
        // TIMEOUT.
        if (t instanceof SocketTimeoutException)
            getView().showDialog(ErrorType.SERVER);
        else
            handleError(t);

    }

    @Override
    public void submitCode(String code) {

        // Error 0 covers a null or empty code, and error 1 a trimmed length under 4. For example,
        // " 123 " trims to "123", which is 3 long and gets error 1. The untrimmed code is what
        // verifyCode sends.
        if (TextUtils.isEmpty(code)) {
            getView().showInputError(0);
        } else if (code.trim().length() < 4) {
            getView().showInputError(1);
        } else verifyCode(code);
    }

    private void verifyCode(String code) {
        getView().showProgress();
        disposables.add(repository.fetchMessage(code,
                AppUtils.getAndroidId(),
                AppUtils.getPlatformName(),
                AppUtils.getSdkVersion())
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(this::handleVerifyResult,
                        this::handleVerifyError));
    }

    private void handleVerifyResult(String code) {
        getView().hideProgress();
        if (code.equals("00")) {
            repository.resetSync();
            getView().onVerified();
        } else if ("03".equals(code)) {
            // With a pending count of 4 or more, the view shows the exceeded state and stopSync is
            // not called. At 3 or below, sync is stopped and the "03" code is shown.
            if (repository.getPendingCount() >= 4) {
                getView().showAttemptsExceeded();
            } else {
                repository.stopSync();
                getView().showVerifyError(code);
            }
        } else
            getView().showVerifyError(code);
    }

    @Override
    public void clear() {
        repository.clearCache();
    }
}
