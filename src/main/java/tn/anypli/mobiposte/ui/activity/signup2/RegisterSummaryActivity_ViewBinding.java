/*
 * Connects RegisterSummaryActivity to its layout for ButterKnife: the constructor fills the
 * card-number, amount and toolbar fields and routes clicks on the validate button and fee text to
 * their handlers. unbind clears those fields and detaches both listeners through the two stored
 * views.
 */
package tn.anypli.mobiposte.ui.activity.signup2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tn.anypli.mobiposte.ui.view.CustomToolBar;
import tn.mobipost.R;

public class RegisterSummaryActivity_ViewBinding implements Unbinder {
    private RegisterSummaryActivity target;

    private View validateButton;
    private View feeText;

    public RegisterSummaryActivity_ViewBinding(final RegisterSummaryActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws at bind time if the view is missing from the layout or has another
        // type.
        target.mTextViewCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_register_summary_card_number, "field 'mTextViewCardNumber'", TextView.class);
        target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.tv_register_summary_amount, "field 'mTextViewAmount'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.ct_toolbar_register_summary, "field 'mToolbar'", CustomToolBar.class);
        view = Utils.findRequiredView(source, R.id.btn_register_summary_validate, "method 'onButtonValidateClicked'");
        validateButton = view;
        // Debounced so a double tap does not launch the PIN confirmation screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonValidateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_summary_fee, "method 'onFeeTextClicked'");
        feeText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeeTextClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterSummaryActivity target = this.target;
        // Calling unbind twice throws because target is cleared here first; the activity must not
        // touch its bound views after unbinding, since they are set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewCardNumber = null;
        target.mTextViewAmount = null;
        target.mToolbar = null;

        validateButton.setOnClickListener(null);
        validateButton = null;
        feeText.setOnClickListener(null);
        feeText = null;

    }
}
