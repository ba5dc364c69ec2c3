/*
 * Checks a PIN and sends it through ServiceApi.fetchCategories on the IO scheduler. submitPin
 * validates the PIN and calls sendRequest. handleResponse runs on the main scheduler and either
 * signals login success or shows the returned code. onRequestError turns timeouts into a server
 * dialog and passes other failures to handleError.
 */
package tn.anypli.mobiposte.presenter;

import android.text.TextUtils;

import java.net.SocketTimeoutException;

import javax.inject.Inject;

import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.contract.DetailPresenter;
import tn.anypli.mobiposte.contract.DetailView;
import tn.anypli.mobiposte.repository.ServiceApi;
import tn.anypli.mobiposte.util.AppUtils;

public class SubmitPresenter<V extends DetailView> extends BasePresenter<V> implements DetailPresenter<V> {

    private ServiceApi service;

    @Inject
    public SubmitPresenter(ServiceApi service) {
        this.service = service;
    }

    private void onRequestError(Throwable ex) {
        getView().hideProgress();
        if (ex instanceof SocketTimeoutException)
            getView().showDialog(ErrorType.SERVER);
        else handleError(ex);
    }

    private void handleResponse(String res) {
        getView().hideProgress();
        // Only "00" counts as success; any other code is shown as info.
        if (res.equals("00")) {
            getView().onLoginSuccess();
        } else {
            getView().showInfo(res);
        }
    }

    private void sendRequest(String s) {
        getView().showProgress();
        disposables.add(service.fetchCategories(s, AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                .subscribeOn(getIoScheduler()).observeOn(getMainScheduler())
                .subscribe(res -> handleResponse(res), e -> onRequestError(e)));
    }

    @Override
    public void submitPin(String pin) {
        // An empty or null PIN gives error 0, and a trimmed length under 4 gives error 1. The
        // untrimmed PIN is sent.
        if (TextUtils.isEmpty(pin)) {
            getView().showPasswordError(0);
        } else {
            if (pin.trim().length() < 4) {
                getView().showPasswordError(1);
            } else {
                sendRequest(pin);
            }

        }

    }
}
