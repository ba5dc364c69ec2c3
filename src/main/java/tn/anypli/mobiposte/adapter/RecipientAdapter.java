/*
 * Lists PaymentSession recipients in item_recipient rows, giving each holder its session and the
 * shared ImfItemListener. The list is fixed at construction, a null list yields zero rows instead
 * of an error, and the adapter has no method to replace or change it.
 */
package tn.anypli.mobiposte.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import tn.anypli.mobiposte.adapter.holder.RecipientHolder;
import tn.anypli.mobiposte.callback.ImfItemListener;
import tn.anypli.mobiposte.response.payment.PaymentSession;
import tn.mobipost.R;

public class RecipientAdapter extends RecyclerView.Adapter<RecipientHolder> {
    private java.util.List<PaymentSession> recipients;
    private ImfItemListener listener;

    public RecipientAdapter( java.util.List<PaymentSession> recipients, ImfItemListener listener) {
        this.recipients = recipients;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecipientHolder holder, int position) {
        holder.bind(recipients.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return (recipients == null)? 0 : recipients.size();
    }

    @Override
    public RecipientHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_recipient, parent, false);
        return new RecipientHolder(itemView);
    }
}
