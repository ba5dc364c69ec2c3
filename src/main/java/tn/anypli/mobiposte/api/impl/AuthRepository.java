/*
 * Tracks login state and registers the device with the server, using values kept in the
 * preferences store. isLoggedIn and isRegistered only read stored values. login sends a
 * registration built from the stored auth token and login id plus the caller's phone and device
 * details, then records success back into preferences.
 */
package tn.anypli.mobiposte.api.impl;

import android.text.TextUtils;

import javax.inject.Inject;

import io.reactivex.Observable;
import tn.anypli.mobiposte.data.DeviceRegistration;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.repository.AuthApi;
import tn.anypli.mobiposte.repository.BaseService;
import tn.anypli.mobiposte.util.ApiRepository;

public class AuthRepository extends BaseService implements AuthApi {

    @Inject
    public AuthRepository(ApiService api, MobiPosteDatabase db, ApiRepository prefs) {
        super(api,db,prefs);
    }

    @Override
    public boolean isLoggedIn() {
        // TextUtils.isEmpty counts both null and an empty string as not logged in.
        return !TextUtils.isEmpty(getPrefs().getLoginId());
    }

    @Override
    public Observable<String> login(String phone,String macAddress, String serialNumber) {
        // The registration request is built when login is called, so it carries the token and
        // login id stored at that moment.
        return getApi()
                .registerDevice(new DeviceRegistration(this.getPrefs().getAuthToken(),this.getPrefs().getLoginId(),phone,macAddress,serialNumber))
                .map(value -> {
            // a "00" response marks the device as registered
            if("00".equals(value)){
                // Any other response passes through unchanged and leaves the flag as it was. The
                // comparison is written on the literal, so a null value simply fails the test.
                getPrefs().setRegistered(true);
            }
            return value;
        });
    }

    /**
     * True while the push token has not been sent yet, so that it is sent once.
     */
    @Override
    public boolean isRegistered() {
        // This reads the push-token flag, not the registered flag that login sets.
        return !getPrefs().isPushTokenSent();
    }
}
