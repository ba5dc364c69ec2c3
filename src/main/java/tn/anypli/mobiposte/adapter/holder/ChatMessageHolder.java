/*
 * Renders one chat message row. bind first shows a send-state indicator, then either the received
 * bubble with the avatar or the sent bubble, and wires the retry label to the card-remove
 * listener. Message dates are strings in the form "dd/MM/yyyy HH:mm" followed by a three-character
 * seconds suffix. formatDate shortens them according to how recent they are, and extractTime
 * supplies the time part.
 */
package tn.anypli.mobiposte.adapter.holder;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.vanniktech.emoji.EmojiTextView;
import com.vanniktech.emoji.google.GoogleEmojiProvider;
import com.vanniktech.emoji.EmojiManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import tn.anypli.mobiposte.callback.CardRemoveListener;
import tn.anypli.mobiposte.data.model.Message;
import tn.anypli.mobiposte.util.Logger;
import tn.mobipost.R;

public class ChatMessageHolder extends BaseHolder {

    @BindView(R.id.tv_received_message)
    protected EmojiTextView mTextViewReceivedMsg;
    @BindView(R.id.tv_received_message_time)
    protected TextView mTextViewReceivedMsgTime;
    @BindView(R.id.tv_sent_message)
    protected EmojiTextView mTextViewSentMsg;
    @BindView(R.id.tv_sent_message_time)
    protected TextView mTextViewSentMsgTime;
    @BindView(R.id.tv_send_message_retry)
    protected TextView mTextViewSendMsgRetry;
    @BindView(R.id.pb_pending_message)
    protected ProgressBar mPendingProgressBar;

    @BindView(R.id.constraint_item_message)
    protected ConstraintLayout mLayoutItemContainer;

    @BindView(R.id.iv_first_user_picture)
    protected ImageView mImageViewReceiverPicture;

    public ChatMessageHolder(View itemView) {
        super(itemView);
        // The Google emoji provider is installed each time a holder is created, before any
        // EmojiTextView in the row shows text.
        EmojiManager.install(new GoogleEmojiProvider());
    }

    private void showRetryButton() {

        mTextViewSendMsgRetry.setVisibility(View.VISIBLE);
        mPendingProgressBar.setVisibility(View.GONE);
    }

    private void showPendingProgress() {

        mTextViewSendMsgRetry.setVisibility(View.GONE);
        mPendingProgressBar.setVisibility(View.VISIBLE);
    }

    private void hideStatusViews() {

        mTextViewSendMsgRetry.setVisibility(View.GONE);
        mPendingProgressBar.setVisibility(View.GONE);
    }

    /**
     * Expects "date time:ss": for example "… 14:30:45" loses ":45", is split on the space and
     * yields "14:30". Input without a space makes parts[1] throw ArrayIndexOutOfBoundsException.
     */
    private String extractTime(String date) {
        String time = "";
        String[] parts;

        time = date.substring(0, date.length() - 3); // Delete Seconds
        parts = time.split(" ");
        time = parts[1];

        return time;
    }


    private void loadReceiverAvatar(String photoUrl) {
        // A null or empty URL skips loading and leaves the image view as it was. Otherwise the
        // image is center-cropped and circle-cropped, with the avatar drawable as placeholder and
        // error image.
        if (!TextUtils.isEmpty(photoUrl))
            getRequestManager().load(photoUrl)
                    .dontAnimate()
                    .centerCrop()
                    .placeholder(R.drawable.avatar)
                    .error(R.drawable.avatar)
                    .transform(new CircleCrop())
                    .into(mImageViewReceiverPicture);
    }

    public void bind(final Message message, CardRemoveListener cardRemoveListener, String receiverPhotoUrl) {

        // 0: still pending, 2: sending failed
        if (message.getSendState() == 0) {
            showPendingProgress();
        } else if (message.getSendState() == 2) {
            showRetryButton();
        } else
            hideStatusViews();

        if (message.isReceived())
            bindReceivedMessage(message, receiverPhotoUrl);
        else
            bindSentMessage(message);

        // A retry tap hands the message to the listener; with a null listener the tap does
        // nothing.
        mTextViewSendMsgRetry.setOnClickListener(view -> {
            if (cardRemoveListener != null)
                cardRemoveListener.onCardRemoved(message);
        });
    }

    private void bindSentMessage(Message message) {

        // Both bubbles get an explicit visibility because the holder is reused for sent and
        // received messages.
        mTextViewSentMsg.setVisibility(View.VISIBLE);
        mTextViewSentMsgTime.setVisibility(View.VISIBLE);

        mTextViewReceivedMsg.setVisibility(View.GONE);
        mTextViewReceivedMsgTime.setVisibility(View.GONE);

        mImageViewReceiverPicture.setVisibility(View.GONE);

        mTextViewSentMsg.setText(message.getText());

        if (!TextUtils.isEmpty(message.getDate()))
            mTextViewSentMsgTime.setText(formatDate(message.getDate()));
        else
            mTextViewSentMsgTime.setText("");
    }

    private void bindReceivedMessage(Message message, String receiverPhotoUrl) {

        mTextViewReceivedMsg.setVisibility(View.VISIBLE);
        mTextViewReceivedMsgTime.setVisibility(View.VISIBLE);

        // The avatar is shown and reloaded only for received messages; sent messages hide it.
        mImageViewReceiverPicture.setVisibility(View.VISIBLE);
        loadReceiverAvatar(receiverPhotoUrl);
        mTextViewSentMsg.setVisibility(View.GONE);
        mTextViewSentMsgTime.setVisibility(View.GONE);

        mTextViewReceivedMsg.setText(message.getText());
        if (!TextUtils.isEmpty(message.getDate()))
            mTextViewReceivedMsgTime.setText(formatDate(message.getDate()));
        else
            mTextViewReceivedMsgTime.setText("");
    }

    /**
     * Today's messages show "HH:mm". Messages within the last seven days show a capitalized short
     * weekday plus the time, for example "Mon 14:30" in an English locale. Older messages keep
     * "dd/MM/yyyy HH:mm". On a parse error the error is logged and the seconds-stripped string is
     * returned.
     */
    private String formatDate(String contactDate) {
        String dateToDisplay = "";

        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        SimpleDateFormat sdf3 = new SimpleDateFormat("EEE", Locale.getDefault());

        dateToDisplay = contactDate.substring(0, contactDate.length() - 3); // Delete Seconds
        try {
            // parse reads only the leading "dd/MM/yyyy HH:mm", so the trailing seconds are
            // ignored.
            Date messageDateLongFormat = sdf1.parse(contactDate);

            if (DateUtils.isToday(messageDateLongFormat.getTime())) {

                dateToDisplay = extractTime(contactDate);

            } else {
                // The date-only pattern gives midnight of the message day, and the weekly check
                // measures from that point.
                Date messageDateShortFormat = sdf2.parse(contactDate);

                if (isWithinLastWeek(messageDateShortFormat)) {

                    // The first letter of the weekday is uppercased and the rest is appended
                    // unchanged.
                    dateToDisplay = sdf3.format(messageDateLongFormat).substring(0, 1).toUpperCase() + sdf3.format(messageDateLongFormat).substring(1) + " " + extractTime(contactDate);
                }
            }
        } catch (ParseException e) {
            Logger.log("getDateToDisplay", e.toString());
        }

        return dateToDisplay;
    }

    // is Date within the last 7 days
    private boolean isWithinLastWeek(Date date) {
        // toDays truncates, so a difference of up to 7 days and 23 hours still counts as 7 and
        // returns true. A date in the future gives a negative difference and also returns true.
        long diff = System.currentTimeMillis() - date.getTime();
        return TimeUnit.MILLISECONDS.toDays(diff) <= 7;
    }


}
