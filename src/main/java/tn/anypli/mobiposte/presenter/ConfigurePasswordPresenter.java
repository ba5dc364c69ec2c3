/*
 * Sets a password for an authenticated card. onCreate stores the CardInfo and updates the
 * timeline. validateInputs checks both entries and calls sendPassword, which posts the password
 * with the card token through NotificationApi on the IO scheduler. handleConfirmation receives the
 * result on the main scheduler; on success it resets sync, calls markRead with the card's token,
 * type and name, and reports the configured card. authData must be set by onCreate before
 * sendPassword runs, since both sendPassword and handleConfirmation dereference it.
 */
package tn.anypli.mobiposte.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import java.net.SocketTimeoutException;

import javax.inject.Inject;

import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.contract.ContactPresenter;
import tn.anypli.mobiposte.contract.ContactView;
import tn.anypli.mobiposte.data.CardInfo;
import tn.anypli.mobiposte.repository.AuthApi;
import tn.anypli.mobiposte.repository.NotificationApi;
import tn.anypli.mobiposte.repository.SyncApi;
import tn.anypli.mobiposte.util.AppUtils;

public class ConfigurePasswordPresenter<V extends ContactView> extends BasePresenter<V> implements ContactPresenter<V> {

    private SyncApi sessionManager;
    private NotificationApi service;
    private CardInfo authData;

    @Inject
    public ConfigurePasswordPresenter(NotificationApi service, SyncApi sessionManager, AuthApi authApi) {
        this.service = service;
        this.sessionManager = sessionManager;
    }

    private void onRequestError(Throwable ex) {
        getView().hideProgress();
        if (ex instanceof SocketTimeoutException)
            getView().showDialog(ErrorType.SERVER);
        else handleError(ex);
    }


    @Override
    public void validateInputs(String input1, String input2) {
        // Both fields are checked independently, so both errors can show at once: 0 for an empty
        // first entry and 2 for an empty second one.
        if (TextUtils.isEmpty(input1) || (TextUtils.isEmpty(input2))) {
            if (TextUtils.isEmpty(input1)) {
                getView().showPasswordError(0);
            }
            if (TextUtils.isEmpty(input2)) {
                getView().showPasswordError(2);
            }
        } else {
            // The minimum is 4 characters, untrimmed. Error 1 marks the first entry and error 3
            // the second; both can appear together.
            if (input1.length() < 4 || input2.length() < 4) {
                if (input1.length() < 4) {
                    getView().showPasswordError(1);
                }
                if (input2.length() < 4) {
                    getView().showPasswordError(3);
                }
            } else if (!input1.equals(input2)) {
                getView().showPasswordError(4);
            } else {
                sendPassword(input1);
            }
        }
    }

    private void handleConfirmation(String res) {
        getView().hideProgress();
        if (res.equals("00")) {
            sessionManager.resetSync();
            service.markRead(authData.getToken(), authData.getCardType(), authData.getFullName());
            getView().onPasswordConfigured(authData);
        } else {
            getView().showInfo(res);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (bundle != null && bundle.containsKey("key_data_authentification")) {
            authData = (CardInfo) bundle.getSerializable("key_data_authentification");
        }
        // The timeline updates only when both the length and the selected index are present. The
        // logo state is applied first when the register-without-card flag is true; that flag
        // defaults to false.
        if (bundle != null && bundle.containsKey("configure_password_time_line_length") &&
                bundle.containsKey("configure_password_time_line_selected_length")) {
            int size = bundle.getInt("configure_password_time_line_length");
            int selectedIndex = bundle.getInt("configure_password_time_line_selected_length");
            if (bundle.getBoolean("configure_password_is_register_without_card", false)) {
                getView().showLogoState();
            }
            getView().updateTimeLine(size, selectedIndex);
        }
    }


    /**
     * Public, so a direct call skips validateInputs. It still requires authData from onCreate.
     */
    public void sendPassword(String scratch) {
        getView().showProgress();
        disposables.add(service.fetchNotifications(authData.getToken(), scratch,
                AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                .subscribeOn(getIoScheduler()).observeOn(getMainScheduler())
                .subscribe(code -> handleConfirmation(code), e -> onRequestError(e)));
    }
}
