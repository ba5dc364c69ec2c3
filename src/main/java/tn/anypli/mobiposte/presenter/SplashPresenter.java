/*
 * Runs the splash screen: exits on compromised devices and emulators, resets session state,
 * compares the server-reported version with 1.8.0 and routes by the stored token. The version
 * check records a start time on subscription so that navigation happens no sooner than 3 seconds
 * after the request began, handing the remaining wait to showAfterDelay. Both handlers share
 * remainingDelay and updateRequired as fields and depend on startTime set by checkVersion.
 */
package tn.anypli.mobiposte.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import javax.inject.Inject;
import javax.net.ssl.SSLPeerUnverifiedException;

import tn.anypli.mobiposte.MobiPostApplication;
import tn.anypli.mobiposte.repository.LookupApi;
import tn.anypli.mobiposte.repository.ServiceApi;
import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.contract.StatusPresenter;
import tn.anypli.mobiposte.contract.StatusView;
import tn.anypli.mobiposte.data.TransactionState;
import tn.anypli.mobiposte.data.VersionResponse;
import tn.anypli.mobiposte.util.AppUtils;
import tn.anypli.mobiposte.util.Logger;

public class SplashPresenter<V extends StatusView> extends BasePresenter<V> implements StatusPresenter<V> {

    private static final String TAG = "e6";
    private ServiceApi userRepository;
    private LookupApi versionRepository;
    /**
     * Stays false unless a "00" response carries a non-empty version higher than 1.8.0.
     */
    private boolean updateRequired = false;
    private long remainingDelay = (long) 0;
    private long startTime;

    @Inject
    public SplashPresenter(ServiceApi userRepository, LookupApi versionRepository) {
        this.userRepository = userRepository;
        this.versionRepository = versionRepository;
    }

    /**
     * Example: a result 1200 ms after startTime sets remainingDelay to 1800; at 3000 ms or more
     * the field keeps its previous value, 0 unless an earlier call set it.
     */
    private void computeRemainingDelay() {
        long timeNow = System.currentTimeMillis();
        Logger.log(TAG, String.valueOf(timeNow - startTime));

        if (timeNow - startTime < 3000) {
            remainingDelay = 3000 - (timeNow - startTime);
        }
    }

    /**
     * Any error other than peer verification still lets the splash continue after the remaining
     * delay.
     */
    private void onVersionError(Throwable throwable) {
        Logger.log(TAG, throwable.getMessage());
        if (throwable instanceof SSLPeerUnverifiedException) {
            getView().showDialog(ErrorType.SSL_PEER_UNVERIFIED);
        } else {
            computeRemainingDelay();
            getView().showAfterDelay(remainingDelay);
        }
    }

    /**
     * Only return code "00" can lead to a forced update or an optional update; any other code
     * navigates on after the remaining delay.
     */
    private void onVersionResponse(VersionResponse versionResponse) {
        computeRemainingDelay();
        if ("00".equals(versionResponse.getReturnCode())) {
            if (!TextUtils.isEmpty(versionResponse.getVersion())) {
                // True when the server version is higher than the built-in "1.8.0".
                updateRequired = isVersionLower("1.8" +
                        ".0", versionResponse.getVersion());
            }
            if (updateRequired && versionResponse.isForceUpdate()) {
                getView().showForcedUpdateDialog();
            } else if (updateRequired) {
                getView().showUpdateSnackBar();
                getView().showAfterDelay(remainingDelay);
            } else {
                getView().showAfterDelay(remainingDelay);
            }
        } else {
            getView().showAfterDelay(remainingDelay);
        }
    }

    /**
     * Compares dot-separated numeric parts left to right and returns true when version is lower
     * than w: "1.8.0" against "1.10" gives true at 8 < 10, "1.8" against "1.8.1" gives true
     * because w has more parts, and "1.8.0" against "1.8" gives false. A non-numeric part makes
     * Integer.valueOf throw NumberFormatException.
     */
    private boolean isVersionLower(String version, String w) {
        String[] split_v = version.split("\\.");
        String[] split_u = w.split("\\.");
        int min = Math.min(split_v.length, split_u.length);

        for (int i = 0; i < min; i++) {
            int vi = Integer.valueOf(split_v[i]).intValue();
            int ui = Integer.valueOf(split_u[i]).intValue();
            if (vi < ui) {
                return true;
            }
            if (vi > ui) {
                return false;
            }
        }
        if (split_v.length < split_u.length && split_v.length != split_u.length) {
            return true;
        }
        return false;
    }

    @Override
    public void checkVersion() {
        // Results are delivered on the main scheduler because every handler touches the view, and
        // the start time is taken when the request is subscribed rather than when onCreate runs.
        disposables.add(versionRepository.fetchLookup(AppUtils.getAndroidId(), AppUtils
                .getPlatformName(), AppUtils.getSdkVersion())
                .observeOn(getMainScheduler())
                .doOnSubscribe(disposable -> {
                    startTime = System.currentTimeMillis();
                })
                .subscribeOn(getIoScheduler())
                .subscribe(response -> this.onVersionResponse(response), error -> onVersionError(error)));
    }

    @Override
    public void routeByToken() {
        // An empty or null token sends the user to the welcome screen.
        if (TextUtils.isEmpty(userRepository.getToken())) {
            getView().navigateToWelcome();
        } else {
            getView().navigateToConnection();
        }
    }

    @Override
    public void onCreate(Bundle state) {
        // A compromised device or emulator exits at once, without resetting any state.
        if (AppUtils.isDeviceCompromised() || AppUtils.isEmulator()) {
            getView().exitApp();
        } else {
            // Clears the session flag and the transaction cache before the provider install step,
            // so no values from a previous session remain.
            MobiPostApplication.getInstance().setSessionActive(false);
            TransactionState.getInstance().reset();
            getView().installProvider();
        }
    }
}
