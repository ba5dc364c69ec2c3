/*
 * Supplies the account header and session actions for a login view. onResume pushes a description
 * built from ServiceApi's version and session id, together with the device id read through
 * ProgressHelper. logout ends the session, and getConfigValue returns the user id held by
 * UserService.
 */
package tn.anypli.mobiposte.presenter;

import javax.inject.Inject;

import tn.anypli.mobiposte.MobiPostApplication;
import tn.anypli.mobiposte.contract.LoginPresenter;
import tn.anypli.mobiposte.contract.LoginView;
import tn.anypli.mobiposte.data.TransactionState;
import tn.anypli.mobiposte.repository.ServiceApi;
import tn.anypli.mobiposte.repository.UserService;
import tn.anypli.mobiposte.util.ProgressHelper;

public class InfoPresenter2<V extends LoginView> extends BasePresenter<V> implements LoginPresenter<V> {
    private ServiceApi deviceInfo;
    private UserService appConfig;

    @Inject
    public InfoPresenter2(ServiceApi deviceInfo, UserService appConfig) {
        this.deviceInfo = deviceInfo;
        this.appConfig = appConfig;
    }

    /**
     * Joins the two values with one space; for example, version 2.1 and session abc give '2.1
     * abc'.
     */
    @Override
    public String getDeviceDescription() {
        return String.format("%s %s", deviceInfo.getVersion(), deviceInfo.getSessionId());
    }

    @Override
    public String getDeviceIdentifier() {
        return ProgressHelper.getDeviceId(MobiPostApplication.getInstance().getApplicationContext());
    }

    /**
     * Clears the application's session flag and resets the shared TransactionState before the view
     * switches to the connection screen.
     */
    @Override
    public void logout() {
        MobiPostApplication.getInstance().setSessionActive(false);
        TransactionState.getInstance().reset();
        getView().showConnectionScreen();
    }

    @Override
    public void onResume() {
        getView().showUserHeader(getDeviceDescription(), getDeviceIdentifier());
    }

    @Override
    public String getConfigValue() {
        return appConfig.getUserId();
    }
}
