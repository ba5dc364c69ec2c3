/*
 * Connects a CashMandateConfirmationActivity to its inflated layout. The constructor looks up
 * fourteen views by id into the activity's fields, casting each to the declared class, and routes
 * taps on the validate button to submit(View). unbind() nulls every bound field and detaches the
 * click listener. It may be called only once, because a second call throws.
 */
package tn.anypli.mobiposte.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tn.anypli.mobiposte.ui.view.CustomEditText;
import tn.anypli.mobiposte.ui.view.CustomNavBar;
import tn.anypli.mobiposte.ui.view.CustomToolBar;
import tn.mobipost.R;

public class CashMandateConfirmationActivity_ViewBinding implements Unbinder {
  private CashMandateConfirmationActivity target;

  private View validateButton;

  /**
   * Every lookup is required: a missing id or a view of another class fails with an exception
   * naming the quoted field. The layout's ids must therefore match these.
   */
  public CashMandateConfirmationActivity_ViewBinding(final CashMandateConfirmationActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.ct_toolbar_mandate_cash, "field 'mToolbar'", CustomToolBar.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.relative_mandate_cash_container, "field 'mRoot'", RelativeLayout.class);
    target.mNavBar = Utils.findRequiredViewAsType(source, R.id.ct_navbar_mandate_cash, "field 'mNavBar'", CustomNavBar.class);
    target.mDescriptionScreen = Utils.findRequiredViewAsType(source, R.id.description_screen, "field 'mDescriptionScreen'", TextView.class);
    target.mEtInformation = Utils.findRequiredViewAsType(source, R.id.et_information, "field 'mEtInformation'", CustomEditText.class);
    target.mEtInformationSecond = Utils.findRequiredViewAsType(source, R.id.et_information2, "field 'mEtInformationSecond'", CustomEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_pin_code, "field 'mEtCode'", CustomEditText.class);
    target.mCGU = Utils.findRequiredViewAsType(source, R.id.checkBox_accept_condition, "field 'mCGU'", CheckBox.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_layout, "field 'mScrollView'", ScrollView.class);
    target.mTextViewCGU = Utils.findRequiredViewAsType(source, R.id.tv_cgu, "field 'mTextViewCGU'", TextView.class);
    target.mTextViewInfo = Utils.findRequiredViewAsType(source, R.id.tv_cash_invalidate_info1, "field 'mTextViewInfo'", TextView.class);
    target.mTextViewInfoSecond = Utils.findRequiredViewAsType(source, R.id.tv_cash_invalidate_info2, "field 'mTextViewInfoSecond'", TextView.class);
    target.mTextViewPin = Utils.findRequiredViewAsType(source, R.id.tv_cash_invalidate_pin, "field 'mTextViewPin'", TextView.class);
    target.mCGULayout = Utils.findRequiredViewAsType(source, R.id.layout_CGU, "field 'mCGULayout'", Group.class);
    view = Utils.findRequiredView(source, R.id.btn_validate, "method 'submit'");
    validateButton = view;
    // The debouncing listener collapses rapid repeated taps into one submit call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped button is forwarded as submit's view argument.
        target.submit(v);
      }
    });
  }

  @Override
  public void unbind() {
    CashMandateConfirmationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above and throw.
    this.target = null;

    target.mToolbar = null;
    target.mRoot = null;
    target.mNavBar = null;
    target.mDescriptionScreen = null;
    target.mEtInformation = null;
    target.mEtInformationSecond = null;
    target.mEtCode = null;
    target.mCGU = null;
    target.mScrollView = null;
    target.mTextViewCGU = null;
    target.mTextViewInfo = null;
    target.mTextViewInfoSecond = null;
    target.mTextViewPin = null;
    target.mCGULayout = null;

    // Detaching the listener drops the reference from the button to the activity through the
    // anonymous listener.
    validateButton.setOnClickListener(null);
    validateButton = null;
  }
}
