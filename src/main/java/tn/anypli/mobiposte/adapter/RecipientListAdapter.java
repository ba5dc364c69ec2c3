/*
 * Lists PaymentSession recipients in swipe-to-reveal rows. A ViewBinderHelper remembers each row's
 * open or closed state by session id across recycling and keeps at most one row open. removeItem
 * and updateItem change the constructor's list in place and notify only the affected rows, while
 * restoreSwipeState closes a row by its session id.
 */
package tn.anypli.mobiposte.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.ViewBinderHelper;

import java.util.List;

import tn.anypli.mobiposte.adapter.holder.RecipientListHolder;
import tn.anypli.mobiposte.callback.ImfItemActionListener;
import tn.anypli.mobiposte.response.payment.PaymentSession;
import tn.mobipost.R;

public class RecipientListAdapter extends RecyclerView.Adapter<RecipientListHolder> {
    private java.util.List<PaymentSession> recipients;
    private ImfItemActionListener listener;
    /**
     * Swipe state is keyed by session id, so two rows with the same id share one state.
     */
    private final ViewBinderHelper swipeHelper = new ViewBinderHelper();

    public RecipientListAdapter(List<PaymentSession> recipients, ImfItemActionListener listener) {
        this.recipients = recipients;
        this.listener = listener;
        swipeHelper.setOpenOnlyOne(true);
    }

    @Override
    public void onBindViewHolder(RecipientListHolder holder, int position) {
        PaymentSession currentPaymentSession = recipients.get(position);
        // Binding the layout to the session id before filling the holder restores that session's
        // swipe position rather than the recycled view's.
        swipeHelper.bind(holder.getSwipeRevealLayout(), currentPaymentSession.getSessionId());
        holder.bind(currentPaymentSession, position, listener);
    }

    public PaymentSession getItem(int position){
        return recipients.get(position);
    }

    public void removeItem(int position){
        // Throws if the position is out of range; the caller's list shrinks too, since it is the
        // same object.
        recipients.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows from the removed index onward, so holders that stored their position at
        // bind time get the shifted values.
        notifyItemRangeChanged(position, recipients.size());
    }

    @Override
    public RecipientListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_recipient_list, parent, false);
        return new RecipientListHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return (recipients == null)? 0 : recipients.size();
    }

    public void updateItem(int position, PaymentSession recipient){
        recipients.set(position, recipient);
        // Only this row is redrawn; its swipe state is then keyed by the new session's id.
        notifyItemChanged(position);
    }

    public void restoreSwipeState(String sessionId){
        // Closes the row bound to that id; an id that was never bound has no row to close.
        swipeHelper.closeLayout(sessionId);
    }
}
