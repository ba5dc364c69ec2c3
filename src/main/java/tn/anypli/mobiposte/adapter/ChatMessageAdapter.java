/*
 * Lists chat Message rows from item_message, binding each with the shared CardRemoveListener and
 * the current sender. setMessages swaps the list and redraws everything, while markMessagesRead
 * changes values in place and redraws only the rows it touched.
 */
package tn.anypli.mobiposte.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import tn.anypli.mobiposte.adapter.holder.ChatMessageHolder;
import tn.anypli.mobiposte.callback.CardRemoveListener;
import tn.anypli.mobiposte.data.model.Message;
import tn.mobipost.R;

public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageHolder> {
    private java.util.List<Message> messages;
    private String sender;
    private CardRemoveListener listener;

    public ChatMessageAdapter(CardRemoveListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ChatMessageHolder holder, int position) {
        // sender is read at bind time; setSender does not notify, so rows already on screen keep
        // the old value until they are rebound.
        holder.bind(messages.get(position), listener, sender);
    }

    /**
     * Needs setMessages first, since the loop reads messages without a null check. Each message
     * whose attempts value is 0 is set to 2 and only its row is redrawn; for example attempts
     * 0,1,0 become 2,1,2 with rows 0 and 2 notified.
     */
    public void markMessagesRead(){
        for (int index = 0; index < messages.size(); index++){
            if (messages.get(index).getAttempts() == 0){
                messages.get(index).setAttempts(2);
                notifyItemChanged(index);
            }
        }
    }

    @Override
    public int getItemCount() {
        return (messages == null)? 0 : messages.size();
    }

    @Override
    public ChatMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_message, parent, false);
        return new ChatMessageHolder(itemView);
    }

    public void setMessages(java.util.List<Message> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    public void setSender(String sender) {
        this.sender = sender;
    }
}
