/*
 * Connects a CashingMandateActivity to its inflated layout. The constructor looks up the toolbar,
 * the nav bar and both mandate spinners by id into the activity's fields and routes taps on the
 * validate button to submit(). unbind() nulls those fields and detaches the listener, and a second
 * unbind() throws.
 */
package tn.anypli.mobiposte.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tn.anypli.mobiposte.ui.view.CustomNavBar;
import tn.anypli.mobiposte.ui.view.CustomSpinner;
import tn.anypli.mobiposte.ui.view.CustomToolBar;
import tn.mobipost.R;

public class CashingMandateActivity_ViewBinding implements Unbinder {
  private CashingMandateActivity target;

  private View validateButton;

  /**
   * A missing id or a view of another class fails with an exception naming the quoted field.
   */
  public CashingMandateActivity_ViewBinding(final CashingMandateActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.ct_toolbar_cashing_mandate, "field 'mToolbar'", CustomToolBar.class);
    target.mNavBar = Utils.findRequiredViewAsType(source, R.id.ct_navbar_cashing_mandate, "field 'mNavBar'", CustomNavBar.class);
    target.mSpinnerTypeMandate = Utils.findRequiredViewAsType(source, R.id.type_mandate_spinner, "field 'mSpinnerTypeMandate'", CustomSpinner.class);
    target.mSpinnerKindMandate = Utils.findRequiredViewAsType(source, R.id.kind_mandate_spinner, "field 'mSpinnerKindMandate'", CustomSpinner.class);
    view = Utils.findRequiredView(source, R.id.btn_validate, "method 'submit'");
    validateButton = view;
    // The debouncing listener collapses rapid repeated taps into one submit() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // submit() takes no argument here, so the tapped view is not forwarded.
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    CashingMandateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind reaches the check above and throws.
    this.target = null;

    target.mToolbar = null;
    target.mNavBar = null;
    target.mSpinnerTypeMandate = null;
    target.mSpinnerKindMandate = null;

    validateButton.setOnClickListener(null);
    validateButton = null;
  }
}
