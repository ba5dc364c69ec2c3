/*
 * Screen for emitting a mandate: the user picks a mandate type from a spinner and enters an
 * amount, first and last name and a phone number, and a presenter decides what happens next. The
 * activity is a passive view. It forwards taps, focus changes, permission results and activity
 * results to the injected presenter. The presenter calls back through the MapView methods to show
 * errors, fill fields, open the manual-or-contact choice dialog or move on to confirmation. The
 * presenter must be injected and given this view in onCreate before any callback can reach it. A
 * phone number can be typed or taken from the system contact picker, which first needs the
 * contacts read permission.
 */
package tn.anypli.mobiposte.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import tn.anypli.mobiposte.adapter.MandateTypeAdapter;
import tn.anypli.mobiposte.callback.AmountTextWatcher;
import tn.anypli.mobiposte.callback.FormActions;
import tn.anypli.mobiposte.callback.NavBarListener;
import tn.anypli.mobiposte.callback.ToolbarActionListener;
import tn.anypli.mobiposte.callback.ToolbarActions;
import tn.anypli.mobiposte.contract.MapPresenter;
import tn.anypli.mobiposte.contract.MapView;
import tn.anypli.mobiposte.ui.view.CustomNavBar;
import tn.anypli.mobiposte.ui.view.CustomSpinner;
import tn.anypli.mobiposte.ui.view.CustomToolBar;
import tn.anypli.mobiposte.util.AppUtils;
import tn.mobipost.R;

public class EmissionMandateActivity extends BaseActivity implements MapView
{

    /**
     * Set by getActivityComponent().inject in onCreate and null until then, so every handler below
     * assumes onCreate has already run.
     */
    @Inject
    public MapPresenter<MapView> presenter;

    @BindView(R.id.ct_toolbar_emission_mandate)
    protected CustomToolBar mCustomToolbar;

    @BindView(R.id.ct_navbar_emission_mandate)
    protected CustomNavBar mNavBar;

    @BindView(R.id.et_amount)
    protected EditText mAmount;

    @BindView(R.id.et_firstname)
    protected EditText mFirstName;

    @BindView(R.id.et_lastname)
    protected EditText mLastName;

    @BindView(R.id.et_gsm)
    protected EditText mPhoneNumber;

    @BindView(R.id.type_mandate_spinner)
    protected CustomSpinner mSpinnerTypeMandate;

    @BindView(R.id.tv_emission_invalidate_amount)
    protected TextView mTextViewAmountError;

    @BindView(R.id.tv_emission_invalidate_lastname)
    protected TextView mTextViewLastNameError;

    @BindView(R.id.tv_emission_invalidate_firstname)
    protected TextView mTextViewFirstNameError;

    @BindView(R.id.tv_emission_invalidate_gsm)
    protected TextView mTextViewPhoneError;

    /**
     * Both choice runnables go to showChoiceDialog in showContactDialog; this one sends the
     * contact-picker choice back to the presenter.
     */
    private Runnable buildContactRunnable()
    {

        return () ->

        this.presenter.onContactPickChosen();
    }

    /**
     * Sends the manual-entry choice of the same dialog back to the presenter.
     */
    private Runnable buildWelcomeRunnable() {

        return () ->

        this.presenter.onManualInputChosen();
    }

    private ToolbarActionListener createToolbarListener() {

        return new ToolbarActionListener() {
            @Override
            public void onRightEndClicked() {

                ToolbarActions.handleRightEndTap(this);
            }

            @Override
            public void onStartClicked() {

                ToolbarActions.handleRightEnd(this);
            }

            // The back arrow hides the keyboard, flags MainActivity as visible again and finishes
            // this screen, so the user returns to whatever lies below it in the task.
            @Override
            public void onLeftEndClicked() {
                AppUtils.hideKeyboard(EmissionMandateActivity.this);
                MainActivity.markVisible();
                EmissionMandateActivity.this.finish();
            }
        };
    }

    private NavBarListener createNavBarListener() {

        return new NavBarListener() {

            // Opens the services screen on top of this form without finishing it, so Back from
            // there returns here with the typed values.
            @Override
            public void onToggle() {

                AppUtils.hideKeyboard(EmissionMandateActivity.this);

                final Intent intent = new Intent(EmissionMandateActivity.this, ServicesActivity.class);
                launchIntent(intent);
            }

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
        };
    }

    /**
     * Every focus gain or loss on the phone field goes straight to the presenter, together with
     * the view and the new focus state.
     */
    private View.OnFocusChangeListener createPhoneFocusListener() {

        return (view, hasFocus) -> this.presenter.onFocusChange(view, hasFocus);
    }

    /**
     * Resets all four inputs to the normal background and hides their error labels; submit calls
     * this first, so only errors from the current validation stay on screen.
     */
    private void clearErrorState() {
        this.mAmount.setBackground(getResources().getDrawable(R.drawable.edit_txt_bg));
        this.mLastName.setBackground(getResources().getDrawable(R.drawable.edit_txt_bg));
        this.mFirstName.setBackground(getResources().getDrawable(R.drawable.edit_txt_bg));
        this.mPhoneNumber.setBackground(getResources().getDrawable(R.drawable.edit_txt_bg));
        this.mTextViewAmountError.setVisibility(View.GONE);
        this.mTextViewLastNameError.setVisibility(View.GONE);
        this.mTextViewFirstNameError.setVisibility(View.GONE);
        this.mTextViewPhoneError.setVisibility(View.GONE);
    }

    @Override
    public void checkContactPermission() {

        // Request code 2000 must match the one tested in onRequestPermissionsResult. After a
        // grant, that method calls this one again, and the picker then opens through the else
        // branch.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    2000);
        }
        else {
            openContactPicker();
        }
    }

    private void openContactPicker() {
        final Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        // The picker launches only when some installed app can handle a phone-contact pick;
        // otherwise nothing happens. The pick comes back through onActivityResult with request
        // code 1000 and is passed to the presenter.
        if (intent.resolveActivity(getPackageManager()) != null) {
            launchForResult(intent, false, 1000);
        }
    }

    @Override
    public void showContactDialog() {
        new Handler().postDelayed(() -> AppUtils.hideKeyboard(EmissionMandateActivity.this), 20);
        // Passes the two prompt strings with the manual-input and contact-pick runnables, so
        // whichever option the user picks ends up in the matching presenter method.
        showChoiceDialog(
                getResources().getString(R.string.transfer_money_dialog_input),
                getResources().getString(R.string.transfer_money_dialog_select),
                null,
                buildWelcomeRunnable(),
                buildContactRunnable(),
                null);
    }

    @Override
    public void showValidationError(int message) {
        // Codes map to fields: 0 shows a toast asking for a mandate type, 1 is the first name, 2
        // the last name, 3 an empty amount, 4 an empty phone, 5 an invalid mobile and 6 the
        // amount-check message. Each field case gives that field the error background, focuses it
        // and shows its label; any other code is ignored.
        switch (message) {
            case 3:
                this.mAmount.setBackground(getResources().getDrawable(R.drawable.edit_txt_error_bg));
                this.mAmount.requestFocus();
                showTextInView(this.mTextViewAmountError, getResources().getString(R.string.error_empty_field));
                break;
            case 1:
                this.mFirstName.setBackground(getResources().getDrawable(R.drawable.edit_txt_error_bg));
                this.mFirstName.requestFocus();
                showTextInView(this.mTextViewFirstNameError, getResources().getString(R.string.error_empty_field));
                break;
            case 2:
                this.mLastName.setBackground(getResources().getDrawable(R.drawable.edit_txt_error_bg));
                this.mLastName.requestFocus();
                showTextInView(this.mTextViewLastNameError, getResources().getString(R.string.error_empty_field));
                break;
            case 4:
                this.mPhoneNumber.setBackground(getResources().getDrawable(R.drawable.edit_txt_error_bg));
                this.mPhoneNumber.requestFocus();
                showTextInView(this.mTextViewPhoneError, getResources().getString(R.string.error_empty_field));
                break;
            case 5:
                this.mPhoneNumber.setBackground(getResources().getDrawable(R.drawable.edit_txt_error_bg));
                this.mPhoneNumber.requestFocus();
                showTextInView(this.mTextViewPhoneError, getResources().getString(R.string.error_invalid_mobile));
                break;
            case 6:
                this.mAmount.setBackground(getResources().getDrawable(R.drawable.edit_txt_error_bg));
                this.mAmount.requestFocus();
                showTextInView(this.mTextViewAmountError, getResources().getString(R.string.verify_Amount));
                break;
            case 0:
                showToastId(R.string.verify_type_mandate);
                break;
            default:
                break;
        }
    }

    @Override
    public void fillFields(String phoneNumberClient, String amount) {
        // Only non-empty values overwrite the fields, so a null or empty argument keeps what is
        // already typed. The type spinner is disabled in every case, even when both arguments are
        // empty.
        if (!TextUtils.isEmpty(phoneNumberClient)) this.mPhoneNumber.setText(phoneNumberClient);
        if (!TextUtils.isEmpty(amount)) this.mAmount.setText(amount);
        this.mSpinnerTypeMandate.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unfiltered, including the contact pick launched with request
        // code 1000; the presenter sorts by request and result code.
        this.presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_emission_mandate);

        // Injection has to come before setView and the presenter's onCreate, since the presenter
        // field is null until then.
        getActivityComponent().inject(this);
        this.presenter.setView(this);
        // getExtras returns null when the launching intent carried no extras, so the presenter
        // receives either the bundle or null.
        this.presenter.onCreate(getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the activity's own teardown, while the views are still
        // in place.
        this.presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.et_gsm)
    protected void onEditTextPhoneNumberClicked() {
        // A tap on the phone field is reported to the presenter, which may answer by showing the
        // contact dialog.
        this.presenter.onContactFieldClicked();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A grant for request 2000 re-enters checkContactPermission, which now opens the picker. A
        // denial under any request code is split by shouldShowRequestPermissionRationale. False
        // after a denial means the system will no longer prompt, so a dialog offers the app
        // settings or falls back to typing into the phone field. True means the user may be asked
        // again, so the manual-or-contact choice is shown again. An empty grantResults array, as
        // after a cancelled request, does nothing.
        if (requestCode == 2000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkContactPermission();
        }
        else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            boolean permanentlyDenied = !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS);
            if (permanentlyDenied) {
                showTwoButtonDialog(
                        R.string.go_to_parameters,
                        R.string.cancel_btn,
                        R.string.contact_permission_denied_msg,
                        this::openAppSettings,
                        this::focusPhoneNumber);
            }
            else {
                showContactDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.btn_validate)
    protected void submit() {
        AppUtils.hideKeyboard(EmissionMandateActivity.this);
        this.clearErrorState();
        // the spinner's hint entry sits one past the adapter's last item
        boolean isHintSelected = this.mSpinnerTypeMandate.getSelectedItemPosition() == this.mSpinnerTypeMandate.getAdapter().getCount();
        // Sends the hint flag and the raw texts without checking them; the presenter judges them
        // and answers through showValidationError or navigateToConfirmation.
        this.presenter.validateForm(isHintSelected,
                this.mSpinnerTypeMandate.getSelectedItem().toString(),
                this.mAmount.getText().toString(),
                this.mLastName.getText().toString(),
                this.mFirstName.getText().toString(),
                this.mPhoneNumber.getText().toString());
    }

    @Override
    protected void onViewBound() {
        super.onViewBound();
        // Runs once the views are bound, which is why adapters and listeners are attached here
        // rather than in onCreate; the spinner is filled with the mandate types from AppUtils.
        this.mSpinnerTypeMandate.setAdapter(new MandateTypeAdapter(this, R.layout.row_spinner_organization_code, AppUtils.getMandateTypes(this)));
        this.mCustomToolbar.setListener(createToolbarListener());
        this.mNavBar.setListener(createNavBarListener());
        this.mPhoneNumber.setOnFocusChangeListener(createPhoneFocusListener());
        this.mAmount.setHint(AppUtils.formatCurrencySpan(getString(R.string.global_amount_hint), this));
        // The subclass keeps the base watcher's handling of each edit and then forces start
        // alignment, whatever gravity the base watcher left.
        this.mAmount.addTextChangedListener(new AmountTextWatcher(this.mAmount, this) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);

                EmissionMandateActivity.this.mAmount.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }
        });
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        this.mPhoneNumber.setText(phoneNumber);
    }

    @Override
    public void focusPhoneNumber() {
        AppUtils.showKeyboard(this.mPhoneNumber, this);
    }

    @Override
    public Cursor queryContacts(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        // Lets the presenter read contacts through this activity's ContentResolver. The Cursor it
        // returns may be null, and the caller owns it and must close it.
        return getContentResolver().query(uri, strings, s, strings1, s1);
    }

    @Override
    public void navigateToConfirmation(String typeMandate, String amount, String firstName, String lastName, String phoneNumber) {
        final Intent intent = new Intent(EmissionMandateActivity.this, MandateConfirmationActivity.class);
        intent.putExtra("key_type", typeMandate);
        // The type position is read from the spinner at the moment of navigation, not from the
        // arguments.
        intent.putExtra("key_type_number", this.mSpinnerTypeMandate.getSelectedItemPosition());
        intent.putExtra("key_amount", amount);
        // Joins the names first then last with one space, so "Jane" and "Doe" become "Jane Doe".
        intent.putExtra("key_name", String.format("%s %s", firstName, lastName));
        intent.putExtra("key_phone_number", phoneNumber);
        launchIntent(intent);
    }
}
