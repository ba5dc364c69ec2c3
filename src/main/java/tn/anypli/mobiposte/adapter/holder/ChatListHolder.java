package tn.anypli.mobiposte.adapter.holder;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.List;

import tn.anypli.mobiposte.callback.CardAddListener;
import tn.anypli.mobiposte.data.model.Message;
import tn.anypli.mobiposte.data.model.MessageBundle;
import tn.anypli.mobiposte.util.AsyncUtils;
import tn.mobipost.R;

/**
 * Row of the conversation list: contact name, last message party, date, time and avatar.
 */
public class ChatListHolder extends BaseHolder {

    @BindView(R.id.tv_chat_msg_name)
    protected TextView mTextViewName;
    @BindView(R.id.tv_chat_msg_mobile)
    protected TextView mTextViewMobile;
    @BindView(R.id.tv_chat_msg_date)
    protected TextView mTextViewDate;
    @BindView(R.id.tv_chat_msg_time)
    protected TextView mTextViewTime;
    @BindView(R.id.iv_contact_picture)
    protected ImageView mImageViewPicture;
    @BindView(R.id.constraint_chat_item_message)
    protected ConstraintLayout mLayoutItemContainer;

    public ChatListHolder(View itemView) {
        super(itemView);
    }

    private void resetTypeface() {
        mTextViewDate.setTypeface(null, Typeface.NORMAL);
        mTextViewMobile.setTypeface(null, Typeface.NORMAL);
        mTextViewName.setTypeface(null, Typeface.NORMAL);
        mTextViewTime.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Bold marks an unread thread; the else branch restores normal so no bold is left behind.
     */
    private void applyBoldStyle(boolean unread) {
        if (unread) {
            mTextViewDate.setTypeface(null, Typeface.BOLD);
            mTextViewMobile.setTypeface(null, Typeface.BOLD);
            mTextViewName.setTypeface(null, Typeface.BOLD);
            mTextViewTime.setTypeface(null, Typeface.BOLD);
        } else {
            resetTypeface();
        }
    }

    public void bind(final MessageBundle messageBundle, final CardAddListener listener, int pos) {

        mTextViewName.setText(messageBundle.getHeader().getName());
        // The contact with mobile exactly "1828" gets no avatar, and its date and time are hidden
        // when it has no messages.
        if (messageBundle.getHeader().getPhoneNumber().equals("1828")) {
            // When messages exist, bindLastMessage overwrites this text with the sender or
            // recipient.
            mTextViewMobile.setText(messageBundle.getHeader().getPhoneNumber());
            if (messageBundle.getMessages().isEmpty()) {
                mTextViewDate.setVisibility(View.GONE);
                mTextViewTime.setVisibility(View.GONE);
            } else {
                mTextViewDate.setVisibility(View.VISIBLE);
                mTextViewTime.setVisibility(View.VISIBLE);
                bindLastMessage(messageBundle);
            }
        } else {
            loadAvatar(messageBundle.getHeader().getPicture());
            // Other contacts always go through bindLastMessage, so their message list must be
            // non-empty.
            bindLastMessage(messageBundle);
        }

        mLayoutItemContainer.setOnClickListener(new AsyncUtils() {
            @Override
            public void handleClick(View v) {
                // A null listener turns the click into a no-op.
                if (listener != null)
                    listener.onCardAdded(messageBundle);
            }
        });
    }

    /**
     * Shows the last message in the list; the list must hold at least one message.
     */
    private void bindLastMessage(MessageBundle messageBundle) {

        List<Message> messages = messageBundle.getMessages();

        Message message =
                messages.get(messageBundle.getMessages().size() - 1);

        if (message.isReceived()) {
            mTextViewMobile.setText(message.getSender());
        } else
            mTextViewMobile.setText(message.getReceiver());

        String contactDate = message.getDate();

        // The date must be "date time" separated by one space, with the time ending in ":ss".
        String[] parts = contactDate.split(" ");

        String date = parts[0]; //Date
        String time = parts[1]; // Time

        // Example: "10:42:07" becomes "10:42".
        time = time.substring(0, time.length() - 3); // Delete Seconds

        mTextViewDate.setText(date);
        mTextViewTime.setText(time);

        // The unread check reads the first message, not the last one shown; readStatus 0 means
        // bold.
        if (messageBundle.getMessages().get(0).isReceived()) {
            applyBoldStyle(messageBundle.getMessages().get(0).getSeen() == 0);
        } else
            resetTypeface();
    }

    private void loadAvatar(String photoURL) {
        // A null or empty URL skips loading, so the image view keeps its current drawable.
        if (!TextUtils.isEmpty(photoURL))
            getRequestManager().load(photoURL)
                    .dontAnimate()
                    .centerCrop()
                    .placeholder(R.drawable.avatar)
                    .error(R.drawable.avatar)
                    .transform(new CircleCrop())
                    .into(mImageViewPicture);
    }
}
