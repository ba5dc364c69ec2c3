/*
 * Binds the view fields of ChatListHolder. It looks up each id in the item view and casts the
 * result to the declared type. findRequiredViewAsType throws when a view is missing or has a
 * different type, and the quoted field name appears in that error. unbind nulls the target and
 * every bound field, so the holder no longer keeps references to the views after unbinding.
 */
package tn.anypli.mobiposte.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tn.mobipost.R;

public class ChatListHolder_ViewBinding implements Unbinder {
  private ChatListHolder target;

  public ChatListHolder_ViewBinding(ChatListHolder target, View source) {
    this.target = target;

    target.mTextViewName =
        Utils.findRequiredViewAsType(source, R.id.tv_chat_msg_name, "field 'mTextViewName'", TextView.class);
    target.mTextViewMobile =
        Utils.findRequiredViewAsType(source, R.id.tv_chat_msg_mobile, "field 'mTextViewMobile'", TextView.class);
    target.mTextViewDate =
        Utils.findRequiredViewAsType(source, R.id.tv_chat_msg_date, "field 'mTextViewDate'", TextView.class);
    target.mTextViewTime =
        Utils.findRequiredViewAsType(source, R.id.tv_chat_msg_time, "field 'mTextViewTime'", TextView.class);
    target.mImageViewPicture =
        Utils.findRequiredViewAsType(source, R.id.iv_contact_picture, "field 'mImageViewPicture'", ImageView.class);
    target.mLayoutItemContainer =
            Utils.findRequiredViewAsType(source, R.id.constraint_chat_item_message, "field 'mLayoutItemContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ChatListHolder target = this.target;
    // A second unbind on the same binding throws, because the first call has already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewName = null;
    target.mTextViewMobile = null;
    target.mTextViewDate = null;
    target.mTextViewTime = null;
    target.mImageViewPicture = null;
    target.mLayoutItemContainer = null;
  }
}
