/*
 * Checks an id and PIN synchronously through ServiceApi and tells the view whether they matched;
 * on creation it hands the view the version and the session id.
 */
package tn.anypli.mobiposte.presenter;

import android.os.Bundle;

import javax.inject.Inject;

import tn.anypli.mobiposte.repository.ServiceApi;
import tn.anypli.mobiposte.contract.ConnectView;
import tn.anypli.mobiposte.contract.MessageView;

public class LoginPresenter<V extends MessageView> extends BasePresenter<V> implements ConnectView<V> {

    private ServiceApi serviceApi;

    @Inject
    public LoginPresenter(ServiceApi serviceApi) {
        this.serviceApi = serviceApi;
    }

    @Override
    public void login(String id, String pin) {
        // Runs on the caller's thread with no Rx scheduling, and on a match passes the same id and
        // PIN on to showPrompt.
        boolean connected = serviceApi.verifyPin(id, pin);
        if (connected) {
            getView().showPrompt(id, pin);
        } else {
            getView().showInvalidPin();
        }
    }

    @Override
    public void onCreate(Bundle state) {
        getView().showAlert(serviceApi.getVersion(), serviceApi.getSessionId());
    }
}
