/*
 * Collects a recipient phone number and an amount for a money transfer. ContactsPresenter
 * validates them and decides which confirmation screen to open. Tapping or focusing the recipient
 * field offers three ways to enter it: typing, picking a contact (after asking for READ_CONTACTS)
 * or scanning a QR code, and scanning only starts when the formatted amount is non-empty. Results
 * from the contact picker (101) and the scanner (102) come back through onActivityResult and set
 * resultHandled, which stops onResume from wiping the form. The presenter answers through
 * showFieldError, showIntervalExceeded, showClientDataError or the two confirmation methods.
 */
package tn.anypli.mobiposte.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import tn.anypli.mobiposte.callback.AmountTextWatcher;
import tn.anypli.mobiposte.contract.ContactsPresenter;
import tn.anypli.mobiposte.contract.ContactsView;
import tn.anypli.mobiposte.ui.activity.EmissionMandateActivity;
import tn.anypli.mobiposte.ui.activity.home.QRCodeScannerActivity;
import tn.anypli.mobiposte.ui.activity.home.TransferConfirmationActivity;
import tn.anypli.mobiposte.util.AppUtils;
import tn.anypli.mobiposte.util.AsyncUtils;
import tn.mobipost.R;

public class TransferMoneyFragment extends BaseFragment implements ContactsView {
    @Inject
    public ContactsPresenter<ContactsView> presenter;

    @BindView(R.id.et_recipient)
    protected EditText mMobile;
    @BindView(R.id.et_user_sold)
    protected EditText mSoldTransfer;

    @BindView(R.id.recipient_container)
    protected FrameLayout mPhoneContainer;

    @BindView(R.id.tv_invalid_phone)
    protected TextView mInvalidPhoneError;

    /**
     * Set by any handled activity result and reset only when a new view is created; while true,
     * onResume keeps the entered values instead of clearing them.
     */
    private boolean resultHandled = false;



    private void showRecipientInputOptions() {
        // The Handler posts to the current (UI) thread's looper, so the keyboard is hidden 20 ms
        // later rather than at once; the chosen dialog option then decides whether it comes back.
        new Handler().postDelayed(() -> AppUtils.hideKeyboard(getActivity()), 20L);
        // The three runnables match the three labels in order: type on the keyboard, pick a
        // contact, scan a QR code.
        showChoiceDialog(
                getResources().getString(R.string.transfer_money_dialog_input),
                getResources().getString(R.string.transfer_money_dialog_select),
                getResources().getString(R.string.transfer_money_dialog_scan_qr),
                createShowKeyboardRunnable(),
                createContactsRunnable(),
                createValidateAmountRunnable()
        );
    }



    private void startQrScanner() {
        Intent scanIntent = new Intent(getContext(), QRCodeScannerActivity.class);
        // The title extra gives the scanner screen the transfer heading; its result returns to
        // onActivityResult under request code 102.
        scanIntent.putExtra("qr_code_scanner_extra_title", getString(R.string.home_transfer_title));
        launchForResult(scanIntent, false, 102);
    }

    private Runnable createValidateAmountRunnable() {
        return () -> {
            // A scan starts only when presenter.formatAmount returns non-empty text; for example,
            // an empty amount field shows the verify-amount toast instead of the scanner.
            String amount = presenter.formatAmount(mSoldTransfer.getText().toString());
            if (!TextUtils.isEmpty(amount)) {
                startQrScanner();
            } else {
                showToastId(R.string.verify_Amount);
            }
        };
    }



    private Runnable createContactsRunnable() {
        return () -> {
            // Without the permission, the picker waits for onRequestPermissionsResult with request
            // code 1009. With no activity the check is skipped, but launchContactPicker then does
            // nothing either.
            if (getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1009);
            } else {
                launchContactPicker();
            }
        };
    }

    private void launchContactPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        // resolveActivity returns null when no installed app handles the pick intent, and in that
        // case nothing is launched.
        if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
            launchForResult(intent, false, 101);
        }
    }

    private void bindFocusListeners() {
        mMobile.setOnFocusChangeListener(createMobileFocusListener());
        mSoldTransfer.setOnFocusChangeListener(createSoldFocusListener());
    }

    /**
     * Focus entering the recipient field opens the same option dialog as a click, so reaching the
     * field by focus alone also offers the choice.
     */
    private View.OnFocusChangeListener createMobileFocusListener() {
        return (v, hasFocus) -> {
            if (hasFocus) {
                showRecipientInputOptions();
            }
        };
    }

    private View.OnFocusChangeListener createSoldFocusListener() {
        return (v, hasFocus) -> {
            if (!hasFocus) {
                AppUtils.hideKeyboard(getActivity());
            }
        };
    }



    @Override
    public void showScanConfirmation(String audioToken, String amount, String fees) {
        Intent intent = new Intent(getContext(), TransferConfirmationActivity.class);
        intent.putExtra("token_beneficiary_key", audioToken);
        intent.putExtra("balance_to_transfer", amount);
        intent.putExtra("fee_transfer_key", fees);
        intent.putExtra("transfer_extra_type_is_scan", true);
        launchActivity(intent);
    }
    @Override
    public void showConfirmation(String audioToken, String mobileNumber, String amount, String fees) {
        Intent intent = new Intent(getContext(), TransferConfirmationActivity.class);
        intent.putExtra("balance_to_transfer", amount);
        intent.putExtra("token_beneficiary_key", audioToken);
        intent.putExtra("fee_transfer_key", fees);
        intent.putExtra("phone_key", mobileNumber);
        launchActivity(intent);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        mSoldTransfer.setHint(
                AppUtils.formatCurrencySpan(
                        getString(R.string.global_amount_hint),
                        getContext()));
        // Only the amount field gets AmountTextWatcher; the phone field's watcher just switches
        // its text alignment.
        mSoldTransfer.addTextChangedListener(new AmountTextWatcher(mSoldTransfer, getContext()));
        mMobile.addTextChangedListener(createPhoneWatcher());
        bindFocusListeners();
    }



    /**
     * Offered by showClientDataError. It passes the phone text as typed, and the amount run
     * through AppUtils.normalizeNumber, to EmissionMandateActivity.
     */
    private Runnable createMandateRunnable() {
        return () -> {
            Intent intent = new Intent(getContext(), EmissionMandateActivity.class);
            intent.putExtra("recipient_phone_number", mMobile.getText().toString());
            intent.putExtra("mandate_amount", AppUtils.normalizeNumber(mSoldTransfer.getText().toString()));
            launchActivity(intent);
        };
    }

    private Runnable createShowKeyboardRunnable() {
        return () -> AppUtils.showKeyboard(mMobile, getActivity());
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Contact picker result: the number loses a "+216" or "00 216" prefix and then all
        // whitespace before it fills the recipient field, e.g. "+216 98 123 456" becomes
        // "98123456".
        if (requestCode == 101) {
            resultHandled = true;
            if (resultCode == Activity.RESULT_OK) {
                Uri contactUri = data.getData();
                if (contactUri != null && getActivity() != null) {
                    String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
                    Cursor cursor = getActivity().getContentResolver().query(contactUri, projection, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        String number = cursor.getString(numberIndex);
                        if (number.contains("+216")) {
                            number = number.replace("+216", "");
                        }
                        if (number.contains("00 216")) {
                            number = number.replace("00 216", "");
                        }
                        number = number.replaceAll("\\s+", "");
                        mMobile.setText(number);
                        cursor.close();
                    }
                }
            }
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            resultHandled = true;
            if (data != null && data.getExtras() != null) {
                String value = data.getExtras().getString("qr_code_scanner_extra_qr");
                presenter.onQrScanned(value);
            }
        } else if (resultCode == QRCodeScannerActivity.RESULT_INVALID_QR) {
            resultHandled = true;
            showMessageId(R.string.verify_qr_code);
        }
    }



    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because presenter is null until the component fills it.
        getComponent().inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transfer_money, container, false);
        return view;
    }


    @Override
    public void onDestroy() {
        // The presenter is released before the superclass teardown runs.
        presenter.onDestroy();
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        // The keyboard is hidden and the presenter detached while the view still exists; setView
        // is only called again in onCreate.
        AppUtils.hideKeyboard(getActivity());
        presenter.detach();
        super.onDestroyView();
    }



    @OnClick(R.id.et_recipient)
    protected void onEditTextMobileClicked() {
        showRecipientInputOptions();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // A grant under request code 1009 opens the contact picker at once.
        if (requestCode == 1009 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchContactPicker();
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED && getActivity() != null) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_CONTACTS)) {
                showTwoButtonDialog(
                        R.string.go_to_parameters,
                        R.string.cancel_btn,
                        R.string.contact_permission_denied_msg,
                        () -> openAppSettings(),
                        null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back without a handled result empties both fields; after a contact pick or a
        // scan, the entered values stay.
        if (!resultHandled) {
            clearForm();
        }
        presenter.onResume();
    }

    @OnClick(R.id.user_sold_container)
    protected void onUserSoldContainerClicked() {
        mSoldTransfer.requestFocus();
        AppUtils.showKeyboard(mSoldTransfer, getActivity());
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view hierarchy starts with resultHandled false, so its first onResume clears
        // the form.
        resultHandled = false;
    }



    public void clearForm() {
        mSoldTransfer.setText("");
        mMobile.setText("");
    }

    private TextWatcher createPhoneWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
                // Alignment follows the content: start while the field is empty, centered as soon
                // as it holds any text.
                if (mMobile.getText().length() == 0) {
                    mMobile.setGravity(Gravity.START);
                } else {
                    mMobile.setGravity(Gravity.CENTER);
                }
            }

            @Override
            public void afterTextChanged(final Editable editable) {
            }
        };
    }

    @OnClick(R.id.btn_next)
    protected void submit(View view) {
        AppUtils.hideKeyboard(getActivity());
        // The previous phone error is cleared before validation, so only errors from this attempt
        // are shown.
        resetPhoneFieldStyle();
        presenter.validateAndPay(mMobile.getText().toString(), mSoldTransfer.getText().toString());
    }

    private void resetPhoneFieldStyle() {
        mPhoneContainer.setBackground(getResources().getDrawable(R.drawable.edit_txt_bg));
        mInvalidPhoneError.setVisibility(View.GONE);
    }

    @Override
    public void showClientDataError() {
        // Posted to the UI thread, so it can be called from any thread. Answering yes opens the
        // mandate screen with the current form values; no does nothing.
        AsyncUtils.runOnUiThread(() ->
                showDualButtonDialog(
                        R.string.yes,
                        R.string.no,
                        R.string.transfer_client_data_error,
                        createMandateRunnable(),
                        null,
                        null,
                        false
                )
        );
    }

    @Override
    public void showFieldError(final int fieldError, final String message) {
        // Codes 0 and 1 mark the phone container with the error background and an empty-field or
        // invalid-mobile text, and 3 only shows an amount toast. Other codes, and message, are
        // ignored.
        switch (fieldError) {
            case 3:
                showToastId(R.string.verify_Amount);
                break;
            case 0:
                showTextInView(mInvalidPhoneError, getResources().getString(R.string.error_empty_field));
                mPhoneContainer.setBackground(getResources().getDrawable(R.drawable.edit_txt_error_bg));
                break;
            case 1:
                showTextInView(mInvalidPhoneError, getResources().getString(R.string.error_invalid_mobile));
                mPhoneContainer.setBackground(getResources().getDrawable(R.drawable.edit_txt_error_bg));
                break;
        }
    }

    @Override
    public void showIntervalExceeded(String message, String min, String max) {
        // A non-empty message takes precedence. Otherwise both bounds must be non-empty and go
        // into the format string with max passed before min; if either is empty, nothing is shown.
        if(!TextUtils.isEmpty(message)){
           showError(message);
       }else if(!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
           showError(getString(R.string.transfer_interval_exceeded, max, min));
       }
    }
}
