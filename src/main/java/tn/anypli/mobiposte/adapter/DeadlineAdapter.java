/*
 * Shows DueItem rows from item_deadline, each bound with the same title and two listeners given at
 * construction, one for transaction selection and one for amount actions. The list is kept by
 * reference and never replaced, so changes to it appear only after a notify call from outside.
 */
package tn.anypli.mobiposte.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import tn.anypli.mobiposte.adapter.holder.DeadlineHolder;
import tn.anypli.mobiposte.callback.AmountSelectionListener;
import tn.anypli.mobiposte.callback.TransactionSelectionListener;
import tn.anypli.mobiposte.data.DueItem;
import tn.mobipost.R;

public class DeadlineAdapter extends RecyclerView.Adapter<DeadlineHolder> {
    private java.util.List<DueItem> deadlines;
    private String title;
    private TransactionSelectionListener listener;
    private AmountSelectionListener actionListener;

    public DeadlineAdapter(java.util.List<DueItem> deadlines, String title, TransactionSelectionListener listener, AmountSelectionListener actionListener) {
        this.deadlines = deadlines;
        this.title = title;
        this.listener = listener;
        this.actionListener = actionListener;
    }

    @Override
    public void onBindViewHolder(DeadlineHolder viewHolder, int i) {
        viewHolder.bind(deadlines.get(i), title, listener, actionListener);
    }

    @Override
    public int getItemCount() {
        // No null guard here: the constructor must receive a list, or counting throws.
        return deadlines.size();
    }

    @Override
    public DeadlineHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = inflater.inflate(R.layout.item_deadline, viewGroup, false);
        return new DeadlineHolder(itemView);
    }

}
