/*
 * Binds the transfer screen's recipient and amount fields, phone container and error label to
 * TransferMoneyFragment. Clicks on the recipient field, the next button and the amount container
 * go to the fragment's handlers. Lookups throw if an id is missing or has the wrong type. unbind
 * clears the fragment's fields, removes the three listeners and throws if called twice.
 */
package tn.anypli.mobiposte.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tn.mobipost.R;

public class TransferMoneyFragment_ViewBinding implements Unbinder {
  private TransferMoneyFragment target;

  private View recipientView;

  private View nextButtonView;

  private View userSoldContainerView;

  @UiThread
  public TransferMoneyFragment_ViewBinding(final TransferMoneyFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the message names both uses when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.et_recipient, "field 'mMobile' and method 'onEditTextMobileClicked'");
    target.mMobile = Utils.castView(view, R.id.et_recipient, "field 'mMobile'", EditText.class);
    recipientView = view;
    // These clicks come on top of the fragment's own focus listener, and both paths open the same
    // recipient option dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditTextMobileClicked();
      }
    });
    target.mSoldTransfer = Utils.findRequiredViewAsType(source, R.id.et_user_sold, "field 'mSoldTransfer'", EditText.class);
    target.mPhoneContainer = Utils.findRequiredViewAsType(source, R.id.recipient_container, "field 'mPhoneContainer'", FrameLayout.class);
    target.mInvalidPhoneError = Utils.findRequiredViewAsType(source, R.id.tv_invalid_phone, "field 'mInvalidPhoneError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'submit'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // submit is the only handler here that receives the clicked view.
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sold_container, "method 'onUserSoldContainerClicked'");
    userSoldContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserSoldContainerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferMoneyFragment target = this.target;
    // The local copy lets the fragment's fields be cleared after this.target is nulled; a second
    // unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobile = null;
    target.mSoldTransfer = null;
    target.mPhoneContainer = null;
    target.mInvalidPhoneError = null;

    // Removing the listeners drops their captured reference to the fragment before the view fields
    // are released.
    recipientView.setOnClickListener(null);
    recipientView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    userSoldContainerView.setOnClickListener(null);
    userSoldContainerView = null;
  }
}
