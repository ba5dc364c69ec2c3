/*
 * Bootstraps the process-wide application object and holds the user's session timing. onCreate
 * stores the instance in a static field, builds the dependency component from a context module,
 * registers for activity lifecycle callbacks, starts crash reporting, installs a logging-only
 * RxJava error handler and initializes Firebase. Session state lives in the repository the
 * component provides. setSessionActive starts or stops a 15-minute countdown whose expiry
 * broadcasts a local "kill-session" intent while the user is logged in. The accessors all read
 * appComponent, so they only work after onCreate has run.
 */
package tn.anypli.mobiposte;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDexApplication;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.bumptech.glide.RequestManager;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import io.fabric.sdk.android.Fabric;

import tn.anypli.mobiposte.component.AppComponent;
import tn.anypli.mobiposte.component.AppComponentImpl;
import tn.anypli.mobiposte.dagger2.module.ContextModule;
import tn.anypli.mobiposte.data.TransactionState;
import tn.anypli.mobiposte.util.ApiRepository;
import tn.anypli.mobiposte.util.AppEnvironment;
import tn.anypli.mobiposte.util.Logger;
import tn.anypli.mobiposte.util.SessionStore;

public class MobiPostApplication extends MultiDexApplication
    implements Application.ActivityLifecycleCallbacks {

  /**
   * Assigned in onCreate, so getInstance returns null if it is called before the framework creates
   * the application.
   */
  private static MobiPostApplication instance;

  private static final String TAG = MobiPostApplication.class.getSimpleName();

  private AppComponent appComponent;
  /**
   * Holds the running countdown, or null when none is running; each start replaces it.
   */
  private CountDownTimer sessionTimer;

  public static MobiPostApplication getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // instance is set before the component is built because the ContextModule is constructed from
    // it.
    instance = this;
    appComponent =
        AppComponentImpl
            .builder()
            .setAppModule(new ContextModule(instance))
            .build();
    initHooks();
    this.registerActivityLifecycleCallbacks(this);
    initCrashlytics();
    // Global RxJava error handler
    io.reactivex.plugins.RxJavaPlugins.setErrorHandler(
        throwable -> {
          Logger.log(TAG, throwable.toString());
        });

    initFirebase();
  }

  private void initCrashlytics() {
    Fabric.with(this, new Crashlytics());
  }

  private void initHooks() {
  }

  private void initFirebase() {
      FirebaseApp.initializeApp(this);
    // The instance id is fetched asynchronously, and the token is logged only when the task
    // succeeds with a non-null result.
    FirebaseInstanceId.getInstance()
        .getInstanceId()
        .addOnCompleteListener(
            task -> {
              if (task.isSuccessful() && task.getResult() != null) {
                Logger.log(TAG, task.getResult().getToken());
              }
            });
  }

  public void clearSession() {
    // Resets three stores: the static session store, the component's repository and the shared
    // transaction state singleton.
    SessionStore.clear();
    getSessionManager().clear();
    TransactionState.getInstance().reset();
  }

  private void endSession() {
    // The broadcast is sent only while the repository reports a login, so a timer that ends after
    // logout has no effect; listeners register for the action "kill-session".
    if (getInstance().isLoggedIn()) {
      Intent intent = new Intent("kill-session");
      LocalBroadcastManager.getInstance(instance).sendBroadcast(intent);
    }
  }

  /**
   * Each call with true restarts the full 15-minute countdown, so calling it on user activity
   * pushes the expiry back.
   */
  public void setSessionActive(boolean value) {
    getSessionManager().setSessionActive(value);
    if (value) {
      startSessionTimer();
    } else {
      stopSessionTimer();
    }
  }

  private void startSessionTimer() {
    Logger.log(TAG, "startSessionTimer");
    // The previous timer is cancelled first so that only one countdown can ever reach endSession.
    if (sessionTimer != null) sessionTimer.cancel();
    sessionTimer =
        new CountDownTimer(900000L, 60000L) {
          @Override
          public void onTick(long millisUntilFinished) {
            Logger.log(TAG, "onTick");
          }

          @Override
          public void onFinish() {
            Logger.log(TAG, "onFinish");
            // The field is cleared before endSession, so a later stopSessionTimer finds nothing to
            // cancel.
            sessionTimer = null;
            endSession();
          }
        };
    sessionTimer.start();
  }

  private void stopSessionTimer() {
    Logger.log(TAG, "stopSessionTimer");
    if (sessionTimer != null) {
      sessionTimer.cancel();
      sessionTimer = null;
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {
    // Start and stop events are forwarded in pairs so AppEnvironment can track whether any
    // activity is visible.
    AppEnvironment.getInstance().activityStarted();
  }

  @Override
  public void onActivityResumed(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {
    AppEnvironment.getInstance().activityStopped();
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}

  public AppComponent getAppComponent() {
    return appComponent;
  }

  public boolean isLoggedIn() {
    return getSessionManager().isLoggedIn();
  }

  public RequestManager getRequestManager() {
    return appComponent.provideRequestManager();
  }

  public Gson getGson() {
    return appComponent.provideGson();
  }

  /**
   * Returns the component's repository, which clearSession, setSessionActive and isLoggedIn all
   * use for session state.
   */
  public ApiRepository getSessionManager() {
    return appComponent.provideRepository();
  }
}
