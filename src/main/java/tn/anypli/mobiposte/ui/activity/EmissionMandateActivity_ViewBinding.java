/*
 * Connects EmissionMandateActivity's view fields and click handlers to its inflated layout. The
 * constructor looks up each view by ID, casts it to the field's type and stores it on the target.
 * It also wires the phone field and the validate button to onEditTextPhoneNumberClicked and
 * submit. unbind undoes this by nulling every field and detaching both click listeners, and it may
 * run only once per binding.
 */
package tn.anypli.mobiposte.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tn.anypli.mobiposte.ui.view.CustomNavBar;
import tn.anypli.mobiposte.ui.view.CustomSpinner;
import tn.anypli.mobiposte.ui.view.CustomToolBar;
import tn.mobipost.R;

public class EmissionMandateActivity_ViewBinding implements Unbinder {
    private EmissionMandateActivity target;
    /**
     * These two views are kept only so unbind can remove their click listeners later.
     */
    private View phoneClickView;
    private View submitView;

    public EmissionMandateActivity_ViewBinding(final EmissionMandateActivity target, View source) {
        this.target = target;
        // Each required lookup throws, naming the field, when the layout lacks that ID or the view
        // has another type, so a layout mismatch fails at bind time rather than as a later null.
        target.mCustomToolbar = Utils.findRequiredViewAsType(source, R.id.ct_toolbar_emission_mandate, "field 'mCustomToolbar'", CustomToolBar.class);
        target.mNavBar = Utils.findRequiredViewAsType(source, R.id.ct_navbar_emission_mandate, "field 'mNavBar'", CustomNavBar.class);
        target.mAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mAmount'", EditText.class);
        target.mFirstName = Utils.findRequiredViewAsType(source, R.id.et_firstname, "field 'mFirstName'", EditText.class);
        target.mLastName = Utils.findRequiredViewAsType(source, R.id.et_lastname, "field 'mLastName'", EditText.class);
        // The phone view is looked up once and serves both as the mPhoneNumber field and as a
        // click source, which is why the description names both.
        View view = Utils.findRequiredView(source, R.id.et_gsm, "field 'mPhoneNumber' and method 'onEditTextPhoneNumberClicked'");
        target.mPhoneNumber = Utils.castView(view, R.id.et_gsm, "field 'mPhoneNumber'", EditText.class);
        phoneClickView = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so one quick double tap does not fire the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditTextPhoneNumberClicked();
            }
        });
        target.mSpinnerTypeMandate = Utils.findRequiredViewAsType(source, R.id.type_mandate_spinner, "field 'mSpinnerTypeMandate'", CustomSpinner.class);
        target.mTextViewAmountError = Utils.findRequiredViewAsType(source, R.id.tv_emission_invalidate_amount, "field 'mTextViewAmountError'", TextView.class);
        target.mTextViewLastNameError = Utils.findRequiredViewAsType(source, R.id.tv_emission_invalidate_lastname, "field 'mTextViewLastNameError'", TextView.class);
        target.mTextViewFirstNameError = Utils.findRequiredViewAsType(source, R.id.tv_emission_invalidate_firstname, "field 'mTextViewFirstNameError'", TextView.class);
        target.mTextViewPhoneError = Utils.findRequiredViewAsType(source, R.id.tv_emission_invalidate_gsm, "field 'mTextViewPhoneError'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_validate, "method 'submit'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        EmissionMandateActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding is torn down
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mCustomToolbar = null;
        target.mNavBar = null;
        target.mAmount = null;
        target.mFirstName = null;
        target.mLastName = null;
        target.mPhoneNumber = null;
        target.mSpinnerTypeMandate = null;
        target.mTextViewAmountError = null;
        target.mTextViewLastNameError = null;
        target.mTextViewFirstNameError = null;
        target.mTextViewPhoneError = null;
        // Detaching the listeners stops the views from holding references back to the activity.
        phoneClickView.setOnClickListener(null);
        phoneClickView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
