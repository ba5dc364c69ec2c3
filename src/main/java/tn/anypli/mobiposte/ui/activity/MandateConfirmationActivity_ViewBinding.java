/*
 * Connects MandateConfirmationActivity's five bound fields and its two click handlers to views
 * found in the source view, and undoes both on unbind. A missing or mistyped view makes the
 * required lookups throw, naming the field or method in the message.
 */
package tn.anypli.mobiposte.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tn.anypli.mobiposte.ui.view.CustomNavBar;
import tn.anypli.mobiposte.ui.view.CustomToolBar;
import tn.mobipost.R;

public class MandateConfirmationActivity_ViewBinding implements Unbinder {
  private MandateConfirmationActivity target;

  /**
   * The two click targets are kept so that unbind can remove their listeners.
   */
  private View viewShowCommission;

  private View viewValidate;

  public MandateConfirmationActivity_ViewBinding(final MandateConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.ct_toolbar_confirmation_mandate, "field 'mToolbar'", CustomToolBar.class);
    target.mNavBar = Utils.findRequiredViewAsType(source, R.id.ct_navbar_confirmation_mandate, "field 'mNavBar'", CustomNavBar.class);
    target.mDescriptionScreen = Utils.findRequiredViewAsType(source, R.id.description_screen, "field 'mDescriptionScreen'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.et_confirmation_password, "field 'mCode'", EditText.class);
    target.mTextViewError = Utils.findRequiredViewAsType(source, R.id.tv_invalid_pin, "field 'mTextViewError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_commission, "method 'showLink'");
    viewShowCommission = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // runs showLink or submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showLink(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_validate, "method 'submit'");
    viewValidate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    MandateConfirmationActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mNavBar = null;
    target.mDescriptionScreen = null;
    target.mCode = null;
    target.mTextViewError = null;

    // The listeners are removed before the view references are dropped, so these views no longer
    // call into the activity.
    viewShowCommission.setOnClickListener(null);
    viewShowCommission = null;
    viewValidate.setOnClickListener(null);
    viewValidate = null;
  }
}
