/*
 * Connects RegisterPINConfirmationActivity to its layout for ButterKnife: the constructor fills
 * the three view fields and routes validate clicks to onButtonValidateClicked, and unbind undoes
 * both. The held button reference exists only so unbind can detach its listener.
 */
package tn.anypli.mobiposte.ui.activity.signup2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tn.anypli.mobiposte.ui.view.CustomToolBar;
import tn.mobipost.R;

public class RegisterPINConfirmationActivity_ViewBinding implements Unbinder {
    private RegisterPINConfirmationActivity target;

    private View validateButton;

    public RegisterPINConfirmationActivity_ViewBinding(final RegisterPINConfirmationActivity target, View source) {
        this.target = target;

        View view;
        target.mEditTextPin = Utils.findRequiredViewAsType(source, R.id.et_register_pin_confirmation_pin, "field 'mEditTextPin'", TextView.class);
        target.mTextViewInvalidPinError = Utils.findRequiredViewAsType(source, R.id.tv_register_pin_confirmation_invalid_pin, "field 'mTextViewInvalidPinError'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toolbar_register_pin_confirmation, "field 'mToolBar'", CustomToolBar.class);
        view = Utils.findRequiredView(source, R.id.btn_register_pin_confirmation_validate, "method 'onButtonValidateClicked'");
        validateButton = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive before the first has
        // been handled, so one quick double tap starts one validation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonValidateClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterPINConfirmationActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call; after unbinding, the
        // activity's view fields are null and must not be touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditTextPin = null;
        target.mTextViewInvalidPinError = null;
        target.mToolBar = null;

        validateButton.setOnClickListener(null);
        validateButton = null;

    }
}
