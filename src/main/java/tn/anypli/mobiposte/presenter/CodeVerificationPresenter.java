/*
 * Verifies a code through SyncApi. applyFilter validates the input, then sendVerification calls
 * fetchStatus on the IO scheduler. handleVerification receives the result on the main scheduler
 * and resets the view, shows info, or dismisses depending on the code. The same SyncApi also
 * tracks pending attempts and is flushed by clear.
 */
package tn.anypli.mobiposte.presenter;

import android.text.TextUtils;

import java.net.SocketTimeoutException;

import javax.inject.Inject;

import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.contract.CounterView;
import tn.anypli.mobiposte.contract.FilterView2;
import tn.anypli.mobiposte.repository.SyncApi;
import tn.anypli.mobiposte.util.AppUtils;

public class CodeVerificationPresenter<V extends CounterView> extends BasePresenter<V> implements FilterView2<V> {
    private SyncApi sessionManager;

    @Inject
    public CodeVerificationPresenter(SyncApi sessionManager) {
        this.sessionManager = sessionManager;
    }


    @Override
    public void applyFilter(String filter) {
        // setCount receives 0 for null or empty input and 1 when the trimmed length is under 4.
        // Only longer input triggers a request, and the untrimmed text is sent.
        if (TextUtils.isEmpty(filter)) {
            getView().setCount(0);
        } else {
            if (filter.trim().length() < 4) {
                getView().setCount(1);
            } else {
                sendVerification(filter);
            }
        }

    }


    private void onRequestError(Throwable ex) {
        getView().hideProgress();
        if (ex instanceof SocketTimeoutException)
            getView().showDialog(ErrorType.SERVER);
        else handleError(ex);
    }

    private void handleVerification(String res) {
        getView().hideProgress();
        // Success resets the sync state before resetting the view.
        if ("00".equals(res)) {
            sessionManager.resetSync();
            getView().reset();
        } else if ("03".equals(res)) {
            // A pending count of 4 or more dismisses the view. Below that, sync is stopped and the
            // code is shown.
            if (sessionManager.getPendingCount() >= 4) {
                getView().dismiss();
            } else {
                sessionManager.stopSync();
                getView().showInfo(res);
            }
        } else {
            getView().showInfo(res);
        }
    }

    private void sendVerification(String s) {
        getView().showProgress();
        disposables.add(sessionManager.fetchStatus(s, AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                .subscribeOn(getIoScheduler()).observeOn(getMainScheduler())
                .subscribe(res -> handleVerification(res), e -> onRequestError(e)));

    }

    @Override
    public void clear() {
        // Delegates entirely to SyncApi.flush.
        sessionManager.flush();
    }

}
