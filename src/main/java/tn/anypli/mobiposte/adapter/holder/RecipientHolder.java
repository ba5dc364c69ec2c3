package tn.anypli.mobiposte.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import tn.anypli.mobiposte.callback.ImfItemListener;
import tn.anypli.mobiposte.response.payment.PaymentSession;
import tn.mobipost.R;

public class RecipientHolder extends BaseHolder{

    @BindView(R.id.tv_item_recipient)
    protected TextView mTextViewName;

    public RecipientHolder(final View itemView) {
        super(itemView);
    }

    /**
     * Binds data to the view holder.
     *
     * @param paymentSession The session data to bind.
     * @param listener The callback listener notified when the item is clicked.
     */
    public void bind(
            final PaymentSession paymentSession,  final ImfItemListener listener) {
        // Reference and phone number are joined by one space. A null part would show as the word
        // null.
        mTextViewName.setText(
                String.format("%s %s", paymentSession.getReference(), paymentSession.getPhoneNumber()));
        // Replaced on each bind, so a recycled row reports the session it now shows.
        mTextViewName.setOnClickListener(view -> listener.onImfItemSelected(paymentSession));
    }

}
