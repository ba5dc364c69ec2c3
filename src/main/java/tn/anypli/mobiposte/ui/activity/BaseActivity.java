/*
 * Gives every screen a shared base: a Dagger component built on first use, view binding in
 * setContentView followed by the onViewBound hook, helpers for opening screens, one reusable alert
 * and progress loader, and the BaseView callbacks that presenters use for progress and errors.
 * Session loss arrives three ways: a local "kill-session" broadcast while the screen is resumed,
 * an UNAUTHORIZED error type, or return code "12". All three end in handleUnauthorized. Every
 * dialog helper goes through showAlert, which keeps at most one alert open per activity.
 */
package tn.anypli.mobiposte.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.RequestManager;

import butterknife.ButterKnife;
import dagger.Lazy;

import javax.inject.Inject;

import tn.anypli.mobiposte.MobiPostApplication;
import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.component.ActivityComponent;
import tn.anypli.mobiposte.component.DaggerAppComponent;
import tn.anypli.mobiposte.contract.BaseView;
import tn.anypli.mobiposte.dagger2.module.ActivityModule;
import tn.anypli.mobiposte.ui.view.CustomProgressDialog;
import tn.anypli.mobiposte.callback.NavBarListener;
import tn.anypli.mobiposte.callback.ToolbarActionListener;
import tn.anypli.mobiposte.ui.view.CustomNavBar;
import tn.anypli.mobiposte.ui.view.CustomToolBar;
import tn.anypli.mobiposte.util.AppUtils;
import tn.mobipost.R;

/**
 * Parent of every screen: builds the activity component, binds the views when the layout is set,
 * opens other screens, shows the shared dialogs and the BaseView feedback, and sends the user back
 * to the connection screen when the session ends ("kill-session" broadcast, UNAUTHORIZED, code
 * "12").
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Stays null until injection has run, which is why getRequestManager checks it; through Lazy
     * the manager is fetched only on the first get().
     */
    @Inject
    public Lazy<RequestManager> glide;

    /**
     * Built by the first call to getAppComponent and reused for the rest of the activity's life.
     */
    private ActivityComponent activityComponent;

    /**
     * Created by the first showProgress and reused after that; closeProgressDialog only dismisses
     * it and never clears it.
     */
    private CustomProgressDialog progressDialog;

    /**
     * The alert now on screen, if any; showAlert dismisses it before replacing it, and onDestroy
     * dismisses the last one.
     */
    private AlertDialog dialog;

    /**
     * Registered only between onResume and onPause, so a "kill-session" broadcast reaches only the
     * screens that are resumed at that moment.
     */
    private final BroadcastReceiver killSessionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleUnauthorized();
        }
    };

    public ActivityComponent getAppComponent() {
        // The first caller builds the component from this activity's module and the application
        // component; later callers get that same object, and getActivityComponent returns it too.
        if (activityComponent == null) {
            activityComponent = DaggerAppComponent.builder()
                    .appModule(new ActivityModule(this))
                    .appGraph(MobiPostApplication.getInstance().getAppComponent())
                    .build();
        }
        return activityComponent;
    }

    public ActivityComponent getActivityComponent() {
        return getAppComponent();
    }

    public RequestManager getRequestManager() {
        // onViewBound runs before injection (MyProfileActivity loads its picture there): the
        // application's manager, which the injected one also is.
        return glide != null ? glide.get() : MobiPostApplication.getInstance().getRequestManager();
    }

    /**
     * The views are bound when this returns; onViewBound runs before the caller injects.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding has to follow super.setContentView, because the views it looks up exist only
        // once the layout is inflated.
        ButterKnife.bind(this);
        // Subclasses set up their views here; fields injected after setContentView, such as glide,
        // are not yet available.
        onViewBound();
    }

    /**
     * The toolbar's back arrow closes the screen back to the main one and the nav bar's toggle
     * opens the services menu, for the screens that do nothing else with them.
     */
    protected void setBackAndServices(CustomToolBar toolbar, CustomNavBar navBar) {
        toolbar.setListener(new ToolbarActionListener() {
            @Override
            public void onLeftEndClicked() {
                // The keyboard is hidden before finish so it does not stay up over the screen
                // below.
                AppUtils.hideKeyboard(BaseActivity.this);
                MainActivity.markVisible();
                finish();
            }
        });
        navBar.setListener(new NavBarListener() {
            @Override
            public void onToggle() {
                launchIntent(new Intent(BaseActivity.this, ServicesActivity.class));
            }
        });
    }

    protected void onViewBound() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause; resume and pause alternate, so the receiver is
        // never registered twice.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(killSessionReceiver, new IntentFilter("kill-session"));
    }

    @Override
    protected void onPause() {
        // Unregistered before super.onPause, which stops delivery to a screen that is no longer in
        // front.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(killSessionReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The loader and the alert are closed before super.onDestroy, so neither stays attached to
        // the destroyed window.
        closeProgressDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * setBackAndServices and openHelpAndSupport both open screens through this, so overriding it
     * changes both.
     */
    public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    public void launchActivity(Intent intent, boolean finishCurrent) {
        // finish runs after startActivity, so with finishCurrent true the new screen takes this
        // one's place and back does not return here.
        startActivity(intent);
        if (finishCurrent) {
            finish();
        }
    }

    public void launchActivityClass(Class<?> cls, boolean finishCurrent) {
        launchActivity(new Intent(this, cls), finishCurrent);
    }

    public void launchForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void launchForResult(Intent intent, boolean finishCurrent, int requestCode) {
        // With finishCurrent true this activity finishes at once and will not be there to receive
        // the result for requestCode.
        startActivityForResult(intent, requestCode);
        if (finishCurrent) {
            finish();
        }
    }

    /**
     * Opens the help screen; false for the screens shown before login.
     */
    public void openHelpAndSupport(boolean isConnected) {
        Intent intent = new Intent(this, HelpAndSupportActivity.class);
        // The flag travels to the help screen as a boolean extra under this key.
        intent.putExtra("help_and_support_extra_is_connected", isConnected);
        launchIntent(intent);
    }

    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI picks this application's own page in the system settings.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Opens this application's store page, in the store app or else on the web.
     */
    public void openPlayStore(boolean finishAfter) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            // The market: scheme needs an app that can handle it; when there is none,
            // startActivity throws ActivityNotFoundException and the https page opens instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        // finishAfter applies whichever of the two intents was used.
        if (finishAfter) {
            finish();
        }
    }

    protected Runnable buildFinishAction() {
        // A Runnable that finishes this activity when run, and it can be passed to any of the
        // dialog helpers below.
        return this::finish;
    }

    /**
     * Ends the session and shows the connection screen alone in a new task.
     */
    public void handleUnauthorized() {
        // The session flag is cleared before the connection screen starts.
        MobiPostApplication.getInstance().setSessionActive(false);
        Intent intent = new Intent(this, ConnectionActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so back cannot return to a
        // signed-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void showUnavailableNetworkError() {
        // With a null action, closing the dialog runs nothing.
        showOkDialog(R.string.unavailable_network_error, null);
    }

    public void showTextInView(TextView textView, String text) {
        textView.setText(text);
        // The view is also made visible, so a view that was hidden in the layout shows once its
        // text is set.
        textView.setVisibility(View.VISIBLE);
    }

    //-----------------------------------------------------------------------
    // DIALOGS
    //-----------------------------------------------------------------------

    private void showAlert(AlertDialog.Builder builder) {
        // No dialog is built while the activity is finishing, because it would attach to a closing
        // window.
        if (isFinishing()) {
            return;
        }
        // Any earlier dialog is dismissed before the field is replaced, which keeps at most one
        // alert on screen.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = builder.create();
        dialog.show();
    }

    private static void run(Runnable action) {
        // Every Runnable taken by the dialog helpers may be null; a null one does nothing.
        if (action != null) {
            action.run();
        }
    }

    public void showDualButtonDialog(@StringRes int positiveText, @StringRes int negativeText, @StringRes int message,
                                     Runnable positiveAction, Runnable negativeAction, Runnable dismissAction,
                                     boolean cancelable) {
        // Pressing a button also closes the dialog, so dismissAction runs after positiveAction or
        // negativeAction as well as on cancel.
        showAlert(new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, (d, which) -> run(positiveAction))
                .setNegativeButton(negativeText, (d, which) -> run(negativeAction))
                .setOnDismissListener(d -> run(dismissAction)));
    }

    public void showTwoButtonDialog(@StringRes int positiveText, @StringRes int negativeText, @StringRes int message,
                                    Runnable positiveAction, Runnable negativeAction) {
        // Cancelable, with no dismiss action.
        showDualButtonDialog(positiveText, negativeText, message, positiveAction, negativeAction, null, true);
    }

    /**
     * A list of two or three choices; the third is left out when null.
     */
    public void showChoiceDialog(String first, String second, String third,
                                 Runnable firstAction, Runnable secondAction, Runnable thirdAction) {
        String[] items = third == null ? new String[]{first, second} : new String[]{first, second, third};
        // actions always has three slots, and which indexes it directly: 0 runs firstAction, 1
        // runs secondAction, 2 runs thirdAction; with a two-item list, 2 never occurs and
        // thirdAction is not run.
        Runnable[] actions = {firstAction, secondAction, thirdAction};
        showAlert(new AlertDialog.Builder(this)
                .setItems(items, (d, which) -> run(actions[which])));
    }

    public void showConfirmationDialog(String message, String button, Runnable action) {
        // Not cancelable: back or a touch outside leaves it open, so it closes only through its
        // single button.
        showAlert(new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(button, (d, which) -> run(action)));
    }

    public void showConfirmationDialog(@StringRes int message, @StringRes int button, Runnable action) {
        showConfirmationDialog(getString(message), getString(button), action);
    }

    public void showOkDialog(String message, String button, Runnable action) {
        // Behaves the same as showConfirmationDialog with the same arguments.
        showConfirmationDialog(message, button, action);
    }

    public void showOkDialog(@StringRes int message, @StringRes int button, Runnable action) {
        showConfirmationDialog(getString(message), getString(button), action);
    }

    public void showOkDialog(@StringRes int message, Runnable action) {
        showOkDialog(message, R.string.ok, action);
    }

    public void showMessageDialog(@StringRes int message, Runnable action) {
        // Behaves the same as showOkDialog with an OK button.
        showOkDialog(message, R.string.ok, action);
    }

    public void showLogoutDialog(Runnable logoutAction) {
        // Yes runs logoutAction; No only closes the dialog, and the dialog can also be cancelled
        // without logging out.
        showTwoButtonDialog(R.string.yes, R.string.no, R.string.logout_confirmation, logoutAction, null);
    }

    //-----------------------------------------------------------------------
    // BASE VIEW
    //-----------------------------------------------------------------------

    @Override
    public void showMessageId(int messageId) {
        showOkDialog(messageId, null);
    }

    /**
     * Tells the user about a server return code; "12" means the session is no longer valid.
     */
    @Override
    public void showInfo(String code) {
        // Written as "12".equals(code), so a null code falls through to the error dialog instead
        // of throwing.
        if ("12".equals(code)) {
            handleUnauthorized();
        } else {
            // Example: code "7" shows msg_error_code formatted with "7", with an OK button and no
            // action.
            showOkDialog(getString(R.string.msg_error_code, code), getString(R.string.ok), null);
        }
    }

    @Override
    public void showErrorCode(String code) {
        // Error codes take the same path as showInfo, including the "12" session check.
        showInfo(code);
    }

    @Override
    public void showWarning(String warning) {
        showOkDialog(warning, getString(R.string.ok), null);
    }

    @Override
    public void showError(String error) {
        // Errors show as a long toast rather than through showAlert, so an open alert stays on
        // screen.
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showTitle(String code) {
        // Also routed through showInfo, so a title of "12" ends the session as well.
        showInfo(code);
    }

    @Override
    public void showToastId(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showDialog(ErrorType errorType) {
        switch (errorType) {
            case UNAUTHORIZED:
                handleUnauthorized();
                break;
            case NETWORK:
                showUnavailableNetworkError();
                break;
            case TIMEOUT:
                showOkDialog(R.string.time_out_error, null);
                break;
            default:
                // Any ErrorType not matched above, such as a server failure, gets the generic
                // server error message.
                showOkDialog(R.string.msg_error_server, null);
                break;
        }
    }

    /**
     * Presenters call this when a request has ended: it closes the loader.
     */
    @Override
    public void hideProgress() {
        closeProgressDialog();
    }

    /**
     * Presenters call this as a request starts: it shows the loader.
     */
    @Override
    public void showProgress() {
        // Skipped while the activity is finishing, as in showAlert.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this, 0);
            // Not cancelable, so back cannot close the loader while a request is running; only
            // hideProgress or onDestroy closes it.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading simply forward to showProgress and hideProgress.
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    private void closeProgressDialog() {
        // The isShowing check makes closing harmless when nothing is shown or before any loader
        // was built.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Too many wrong PINs: a signed-in user's session ends as for an unauthorized request; before
     * sign-in the screen closes.
     */
    @Override
    public void dismiss() {
        // Only isLoggedIn decides the branch; when it is false, this screen closes and the session
        // flag is left as it is.
        if (MobiPostApplication.getInstance().isLoggedIn()) {
            handleUnauthorized();
        } else {
            finish();
        }
    }

    @Override
    public void clearFields() {
    }
}
