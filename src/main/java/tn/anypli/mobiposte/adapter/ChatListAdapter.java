/*
 * Shows a list of MessageBundle items as chat rows, inflating item_chat_msg for each holder and
 * passing every bind the item, the shared CardAddListener and its position. The list stays null,
 * and the count zero, until setItems replaces it and redraws all rows.
 */
package tn.anypli.mobiposte.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import tn.anypli.mobiposte.adapter.holder.ChatListHolder;
import tn.anypli.mobiposte.callback.CardAddListener;
import tn.anypli.mobiposte.data.model.MessageBundle;
import tn.mobipost.R;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListHolder> {
    private java.util.List<MessageBundle> items;
    private CardAddListener listener;

    public ChatListAdapter(CardAddListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ChatListHolder holder, int position) {
        // The position given is the one at bind time and is only refreshed when the row is bound
        // again.
        holder.bind(items.get(position), listener, position);
    }

    @Override
    public int getItemCount() {
        return (items == null)? 0 : items.size();
    }

    @Override
    public ChatListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_chat_msg, parent, false);
        return new ChatListHolder(itemView);
    }

    public void setItems(java.util.List<MessageBundle> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
