/*
 * Connects an AddDeadlineAmountActivity to its inflated layout. The constructor looks up the
 * toolbar, nav bar and amount field by id into the activity's fields and routes taps on the
 * validate button to validate(). unbind() reverses this and may run only once.
 */
package tn.anypli.mobiposte.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tn.anypli.mobiposte.ui.view.CustomNavBar;
import tn.anypli.mobiposte.ui.view.CustomToolBar;
import tn.mobipost.R;

public class AddDeadlineAmountActivity_ViewBinding implements Unbinder {
  private AddDeadlineAmountActivity target;

  private View validateButton;

  /**
   * Each required lookup fails with an exception naming the quoted field if the id is missing from
   * source or the view is of another class.
   */
  public AddDeadlineAmountActivity_ViewBinding(final AddDeadlineAmountActivity target, View source) {
    this.target = target;

    View view;
    target.mCustomToolbar = Utils.findRequiredViewAsType(source, R.id.ct_toolbar_add_deadline, "field 'mCustomToolbar'", CustomToolBar.class);
    target.mNavBar = Utils.findRequiredViewAsType(source, R.id.ct_navbar_add_deadline, "field 'mNavBar'", CustomNavBar.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.et_add_deadline_sold_to_pay, "field 'mAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add_deadline_validate, "method 'validate'");
    validateButton = view;
    // The debouncing listener collapses rapid repeated taps into a single validate() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.validate();
      }
    });
  }

  @Override
  public void unbind() {
    AddDeadlineAmountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a repeated unbind reaches the check above and
    // throws.
    this.target = null;

    target.mCustomToolbar = null;
    target.mNavBar = null;
    target.mAmount = null;

    // Detaching the listener drops the button's reference to the activity held through the
    // anonymous listener.
    validateButton.setOnClickListener(null);
    validateButton = null;
  }
}
