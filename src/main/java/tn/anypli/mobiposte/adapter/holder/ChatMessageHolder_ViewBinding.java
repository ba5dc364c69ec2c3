/*
 * Binds ChatMessageHolder's nine views, covering both bubbles, their times, the retry label, the
 * progress bar, the container and the avatar. Each is looked up by id and cast to its field's
 * type, and a missing or mismatched view throws at construction. unbind clears the target first
 * and then nulls every field, so a second unbind throws IllegalStateException.
 */
package tn.anypli.mobiposte.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vanniktech.emoji.EmojiTextView;

import tn.mobipost.R;

public class ChatMessageHolder_ViewBinding implements Unbinder {
  private ChatMessageHolder target;

  public ChatMessageHolder_ViewBinding(ChatMessageHolder target, View source) {
    this.target = target;

    // Both message views are cast to EmojiTextView, so the layout must declare that type for these
    // ids or the lookup throws.
    target.mTextViewReceivedMsg =
        Utils.findRequiredViewAsType(
            source, R.id.tv_received_message, "field 'mTextViewReceivedMsg'", EmojiTextView.class);
    target.mTextViewReceivedMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_received_message_time, "field 'mTextViewReceivedMsgTime'", TextView.class);

    target.mTextViewSentMsg =
        Utils.findRequiredViewAsType(
            source, R.id.tv_sent_message, "field 'mTextViewSentMsg'", EmojiTextView.class);
    target.mTextViewSentMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_sent_message_time, "field 'mTextViewSentMsgTime'", TextView.class);

    target.mTextViewSendMsgRetry = Utils.findRequiredViewAsType(source, R.id.tv_send_message_retry, "field 'mTextViewSendMsgRetry'", TextView.class);

    target.mLayoutItemContainer = Utils.findRequiredViewAsType(source, R.id.constraint_item_message, "field 'mLayoutItemContainer'", ConstraintLayout.class);
    target.mPendingProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_pending_message, "field 'mPendingProgressBar'", ProgressBar.class);

    target.mImageViewReceiverPicture = Utils.findRequiredViewAsType(source, R.id.iv_first_user_picture, "field 'mImageViewReceiverPicture'", ImageView.class);

  }

  @Override
  public void unbind() {
    ChatMessageHolder target = this.target;
    // target is checked and then cleared before the fields are nulled, so repeated unbinding fails
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewReceivedMsg = null;
    target.mTextViewReceivedMsgTime = null;

    target.mTextViewSentMsg = null;
    target.mTextViewSentMsgTime = null;

    target.mTextViewSendMsgRetry = null;

    target.mLayoutItemContainer = null;
    target.mPendingProgressBar = null;

      target.mImageViewReceiverPicture = null;
  }
}
