/*
 * Binds the merchant payment screen's views to fields on MerchantPaymentFragment, sends clicks on
 * four views to its handler methods, and undoes all of it in unbind. The constructor runs on the
 * UI thread and takes the fragment's inflated root as source. Each lookup throws if the id is
 * missing or the view has the wrong type, and the message names the field or method concerned. The
 * four clickable views are kept here because the fragment holds no reference to them, and unbind
 * needs them to detach their listeners. unbind works once and throws on a second call.
 */
package tn.anypli.mobiposte.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tn.mobipost.R;

public class MerchantPaymentFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is also the sign that the bindings are already
   * cleared.
   */
  private MerchantPaymentFragment target;

  /**
   * Kept only so unbind can remove the click listener; the three view fields below serve the same
   * purpose.
   */
  private View soldContainerView;

  private View generateButtonView;

  private View scanButtonView;

  private View retryButtonView;

  @UiThread
  public MerchantPaymentFragment_ViewBinding(final MerchantPaymentFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is absent or of
    // another type.
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.et_sold_to_pay, "field 'mAmount'", EditText.class);
    target.mImageViewQRCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'mImageViewQRCode'", ImageView.class);
    target.mNameMerchant = Utils.findRequiredViewAsType(source, R.id.tv_name_merchant, "field 'mNameMerchant'", TextView.class);
    target.mGroupSuccess = Utils.findRequiredViewAsType(source, R.id.group_merchant_payment_success, "field 'mGroupSuccess'", Group.class);
    target.mGroupError = Utils.findRequiredViewAsType(source, R.id.group_merchant_payment_error, "field 'mGroupError'", Group.class);
    target.mTextViewError = Utils.findRequiredViewAsType(source, R.id.tv_merchant_payment_error, "field 'mTextViewError'", TextView.class);
    target.mGroupMerchantType = Utils.findRequiredViewAsType(source, R.id.group_merchant_payment_merchant_type, "field 'mGroupMerchantType'", Group.class);
    target.mCheckBoxMerchantTypeYes = Utils.findRequiredViewAsType(source, R.id.checkBox_merchant_payment_merchant_type_yes, "field 'mCheckBoxMerchantTypeYes'", CheckBox.class);
    target.mCheckBoxMerchantTypeNo = Utils.findRequiredViewAsType(source, R.id.checkBox_merchant_payment_merchant_type_no, "field 'mCheckBoxMerchantTypeNo'", CheckBox.class);
    target.mTextViewMerchantType = Utils.findRequiredViewAsType(source, R.id.tv_merchant_payment_type, "field 'mTextViewMerchantType'", TextView.class);
    // Clickable views are looked up without a cast because only setOnClickListener is needed on
    // them.
    view = Utils.findRequiredView(source, R.id.sold_container, "method 'onCodeContainerClicked'");
    soldContainerView = view;
    // DebouncingOnClickListener filters repeated rapid clicks, so a quick double tap does not run
    // onCodeContainerClicked twice; the three listeners below behave the same.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_merchant_payment_generate, "method 'onGenerateQrClicked'");
    generateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenerateQrClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_merchant_payment_scan, "method 'onScanQrClicked'");
    scanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanQrClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_merchant_payment_retry, "method 'onRetryButtonClicked'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantPaymentFragment target = this.target;
    // Reading target into a local first lets its fields still be cleared after the field is
    // nulled; a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected while the
    // fragment instance itself lives on.
    target.mAmount = null;
    target.mImageViewQRCode = null;
    target.mNameMerchant = null;
    target.mGroupSuccess = null;
    target.mGroupError = null;
    target.mTextViewError = null;
    target.mGroupMerchantType = null;
    target.mCheckBoxMerchantTypeYes = null;
    target.mCheckBoxMerchantTypeNo = null;
    target.mTextViewMerchantType = null;

    // The anonymous listeners capture target, so they are removed before the view references are
    // dropped; otherwise the views would keep the fragment reachable.
    soldContainerView.setOnClickListener(null);
    soldContainerView = null;
    generateButtonView.setOnClickListener(null);
    generateButtonView = null;
    scanButtonView.setOnClickListener(null);
    scanButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
