/*
 * Confirms a PIN typed during registration: the validate button clears any earlier error styling
 * and hands the typed text to an injected presenter, which answers through two view callbacks.
 * setStep marks the field with an empty-field or invalid-PIN error, while showStudent receives the
 * resulting card data and moves on to password configuration. The presenter must be injected and
 * given this view in onCreate before anything calls it. Its onCreate receives the intent extras
 * that the summary screen fills.
 */
package tn.anypli.mobiposte.ui.activity.signup2;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import tn.anypli.mobiposte.callback.ToolbarActionListener;
import tn.anypli.mobiposte.callback.ToolbarActions;
import tn.anypli.mobiposte.contract.ScanView;
import tn.anypli.mobiposte.contract.StudentView;
import tn.anypli.mobiposte.data.CardInfo;
import tn.anypli.mobiposte.ui.activity.BaseActivity;
import tn.anypli.mobiposte.ui.activity.registration.ConfigurePasswordActivity;
import tn.anypli.mobiposte.ui.view.CustomToolBar;
import tn.anypli.mobiposte.util.AppUtils;
import tn.anypli.mobiposte.util.AsyncUtils;
import tn.anypli.mobiposte.util.ProgressHelper;
import tn.mobipost.R;

public class RegisterPINConfirmationActivity extends BaseActivity implements StudentView {

    @BindView(R.id.et_register_pin_confirmation_pin)
    protected TextView mEditTextPin;
    @BindView(R.id.ct_toolbar_register_pin_confirmation)
    protected CustomToolBar mToolBar;
    @BindView(R.id.tv_register_pin_confirmation_invalid_pin)
    protected TextView mTextViewInvalidPinError;
    @Inject
    protected ScanView<StudentView> presenter;

    /**
     * Restores the normal field background and empties the error text, undoing what setStep draws;
     * it shows and hides no dialog. It runs before each validation so a stale error does not
     * linger while the presenter answers.
     */
    private void dismissProgressDialog() {
        mEditTextPin.setBackground(getResources().getDrawable(R.drawable.edit_txt_bg));
        mTextViewInvalidPinError.setText("");
    }

    /**
     * Builds the toolbar listener: the right end hides the keyboard and opens help, and the left
     * end hides the keyboard and closes this screen.
     */
    private ToolbarActionListener unregisterSessionReceiver() {

        return new ToolbarActionListener() {

            @Override
            public void onRightEndClicked() {
                AppUtils.hideKeyboard(RegisterPINConfirmationActivity.this);
                openHelpAndSupport(false);
            }

            @Override
            public void onLeftEndClicked() {
                AppUtils.hideKeyboard(RegisterPINConfirmationActivity.this);
                finish();
            }

            @Override
            public void onStartClicked() {
                ToolbarActions.handleRightEnd(this);
            }
        };

    }

    @OnClick(R.id.btn_register_pin_confirmation_validate)
    protected void onButtonValidateClicked() {
        AsyncUtils.run(() -> {
            AppUtils.hideKeyboard(RegisterPINConfirmationActivity.this);
            dismissProgressDialog();
            presenter.showScanResult(mEditTextPin.getText().toString());
        });
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_pin_confirmation);
        getAppComponent().inject(this);
        presenter.setView(this);
        // getExtras returns null when the intent carried no extras, and that null is handed on as
        // is.
        presenter.onCreate(getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Step values other than 0 and 1 leave the screen unchanged; both error cases also give the
     * field focus so the user can retype at once.
     */
    @Override
    public void setStep(int step) {

        // 0: empty PIN, 1: invalid PIN
        switch (step) {
            case 0:
                mTextViewInvalidPinError.setText(getResources().getString(R.string.error_empty_field));
                mEditTextPin.setBackground(getResources().getDrawable(R.drawable.edit_txt_error_bg));
                mEditTextPin.requestFocus();
                break;
            case 1:
                mTextViewInvalidPinError.setText(getResources().getString(R.string.error_invalid_pin_code));
                mEditTextPin.setBackground(getResources().getDrawable(R.drawable.edit_txt_error_bg));
                mEditTextPin.requestFocus();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onViewBound() {
        super.onViewBound();
        mToolBar.setListener(unregisterSessionReceiver());
    }

    /**
     * Launches password configuration with a five-of-five time line, the without-card flag set and
     * the card data under key_data_authentification.
     */
    @Override
    public void showStudent(final CardInfo cardInfo) {
        ProgressHelper.dismiss();
        Intent intent = new Intent(this, ConfigurePasswordActivity.class);
        intent.putExtra("configure_password_time_line_length", 5);
        intent.putExtra("configure_password_time_line_selected_length", 5);
        intent.putExtra("configure_password_is_register_without_card", true);
        intent.putExtra("key_data_authentification", cardInfo);
        launchIntent(intent);
    }
}
