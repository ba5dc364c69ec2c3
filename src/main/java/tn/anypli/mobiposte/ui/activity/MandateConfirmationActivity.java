/*
 * Shows the confirmation step of a mandate. The presenter receives the intent extras in onCreate
 * and fills the description through showDescription. Submitting hides the keyboard, clears any
 * earlier error and sends the typed code to validateCode, and the presenter answers with
 * showPinError or showMandateConfirmation. On success the code is copied to the clipboard, and a
 * dialog's action restarts MainActivity in a fresh task.
 */
package tn.anypli.mobiposte.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import tn.anypli.mobiposte.callback.FormActions;
import tn.anypli.mobiposte.callback.NavBarListener;
import tn.anypli.mobiposte.callback.ToolbarActionListener;
import tn.anypli.mobiposte.callback.ToolbarActions;
import tn.anypli.mobiposte.contract.HistoryPresenter;
import tn.anypli.mobiposte.contract.HistoryView;
import tn.anypli.mobiposte.ui.view.CustomNavBar;
import tn.anypli.mobiposte.ui.view.CustomToolBar;
import tn.anypli.mobiposte.util.AppUtils;
import tn.anypli.mobiposte.util.AsyncUtils;
import tn.mobipost.R;

public class MandateConfirmationActivity extends BaseActivity implements HistoryView {

    @Inject
    public HistoryPresenter<HistoryView> mPresenter;
    
    @BindView(R.id.ct_toolbar_confirmation_mandate)
    protected CustomToolBar mToolbar;
    @BindView(R.id.ct_navbar_confirmation_mandate)
    protected CustomNavBar mNavBar;
    @BindView(R.id.description_screen)
    protected TextView mDescriptionScreen;
    @BindView(R.id.et_confirmation_password)
    protected EditText mCode;
    @BindView(R.id.tv_invalid_pin)
    protected TextView mTextViewError;

    /**
     * Returns the dialog's OK action. NEW_TASK combined with CLEAR_TASK removes the activities of
     * the existing task, so back from the relaunched MainActivity does not return here.
     */
    private Runnable dismissProgressDialog() {
        return () -> {
            Intent intent = new Intent(MandateConfirmationActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            launchIntent(intent);
        };
    }

    /**
     * Every nav bar tap except toggle goes to FormActions with the listener itself. Toggle hides
     * the keyboard and opens ServicesActivity.
     */
    private NavBarListener buildWelcomeRunnable() {
        return new NavBarListener() {
            @Override
            public void onChat() {
                FormActions.onFormOpened(this);
            }

            @Override
            public void onJournal() {
                FormActions.onFormClosed(this);
            }

            @Override
            public void onPayment() {
                FormActions.onFormSubmitted(this);
            }

            @Override
            public void onTransfer() {
                FormActions.onFormCleared(this);
            }

            @Override
            public void onHome() {
                FormActions.onFormReset(this);
            }

            @Override
            public void onToggle() {
                AppUtils.hideKeyboard(MandateConfirmationActivity.this);
                Intent intent = new Intent(MandateConfirmationActivity.this, ServicesActivity.class);
                launchIntent(intent);
            }
        };
    }

    private ToolbarActionListener buildSplashRunnable() {
        return new ToolbarActionListener() {
            @Override
            public void onRightEndClicked() {
                ToolbarActions.handleRightEndTap(this);
            }

            @Override
            public void onLeftEndClicked() {
                // Sets MainActivity's shared visibility flag before closing this screen.
                MainActivity.markVisible();
                finish();
            }

            @Override
            public void onStartClicked() {
                ToolbarActions.handleRightEnd(this);
            }
        };
    }

    /**
     * Clears the error text and restores the normal field background. submit calls this before
     * each validation, so an earlier error does not stay on screen.
     */
    private void handleSessionExpired() {
        mTextViewError.setText("");
        mCode.setBackground(getResources().getDrawable(R.drawable.edit_txt_bg));
    }


    @Override
    public void showMandateConfirmation(String mandate, String firstName, String lastName, String amount, String cin, String code) {
        // Arguments fill the format string in this order: the lowercased mandate, first name, last
        // name, formatted amount, cin, then code.
        String description = String.format(getString(R.string.confirmation_mandate_emission),
                mandate.toLowerCase(), firstName, lastName, AppUtils.formatAmount(amount), cin, code);

        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", code);
        // The code is copied as plain text under the label "text", but only when a clipboard
        // service is returned.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }

        showConfirmationDialog(description, getString(R.string.ok), dismissProgressDialog());
    }

    @Override
    public void showPinError(int mandatPinError) {
        // 0 means an empty field and 1 an invalid code. Both mark the field with the error
        // background and focus it, while any other value leaves the screen unchanged.
        switch (mandatPinError) {
            case 0:
                mCode.setBackground(getResources().getDrawable(R.drawable.edit_txt_error_bg));
                mCode.requestFocus();
                mTextViewError.setText(getResources().getString(R.string.error_empty_field));
                break;
            case 1:
                mCode.setBackground(getResources().getDrawable(R.drawable.edit_txt_error_bg));
                mCode.requestFocus();
                mTextViewError.setText(getResources().getString(R.string.error_invalid_pin_code));
                break;
            default:
                break;
        }
    }

    @Override
    public void showDescription(String mandateType, String receiverName, String topUpAmount) {
        // The mandate type is lowercased before it fills the first placeholder. Receiver name and
        // amount follow, with the amount used as given.
        String descriptionScreen = String.format(getResources().getString(R.string.description_mandate_confirmation),
                mandateType.toLowerCase(), receiverName, topUpAmount);
        mDescriptionScreen.setText(descriptionScreen);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mandate_confirmation);

        getAppComponent().inject(this);
        mPresenter.setView(this);

        // getExtras returns null when the intent carries no extras, and the presenter receives the
        // value as it is.
        Bundle bundleExtra = getIntent().getExtras();
        mPresenter.onCreate(bundleExtra);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.show_commission)
    public void showLink(View view) {
        AsyncUtils.execute(() -> AppUtils.openTariffPage(this));
    }

    @OnClick(R.id.btn_validate)
    protected void submit() {
        // Order of steps: the keyboard is hidden, the error state is reset, then the code text is
        // passed to the presenter unchanged.
        AppUtils.hideKeyboard(this);
        handleSessionExpired();
        mPresenter.validateCode(mCode.getText().toString());
    }

    @Override
    protected void onViewBound() {
        super.onViewBound();
        mToolbar.setListener(buildSplashRunnable());
        mNavBar.setListener(buildWelcomeRunnable());
    }
}
