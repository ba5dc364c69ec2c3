/*
 * Displays statement entries in two row styles chosen per entry: flagged entries use the family
 * service layout and holder, the rest use the journal layout and holder. getItemViewType decides
 * the type, onCreateViewHolder builds the matching holder, and onBindViewHolder casts back to it
 * by asking for the type again, so these three must agree. Each style applies its own spacing for
 * first, middle and last rows before filling in the entry.
 */
package tn.anypli.mobiposte.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tn.anypli.mobiposte.adapter.holder.FamilyServiceJournalHolder;
import tn.anypli.mobiposte.adapter.holder.JournalD17Holder;
import tn.anypli.mobiposte.response.statement.StatementEntry;
import tn.mobipost.R;

public class JournalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<StatementEntry> entries;

    public JournalAdapter(List<StatementEntry> entries) {
        this.entries = entries;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 falls through to the journal holder, which is what type 0 expects.
        if (viewType == 1){
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.item_journal_family_service, parent, false);
            return new FamilyServiceJournalHolder(itemView);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_journal, parent, false);
        return new JournalD17Holder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StatementEntry currentEntry = entries.get(i);
        // The cast below holds only while the entry's flag matches the one used when the holder
        // was created.
        if (getItemViewType(i) == 0){
            JournalD17Holder holder = (JournalD17Holder) viewHolder;
            // Margins follow the row's place: default for the first, a large bottom for the last,
            // a small bottom for the others; a one-entry list takes the first case.
            if (i == 0){
                holder.applyDefaultMargins();
            } else if (i == entries.size() - 1){
                holder.applyLargeBottomMargin();
            } else {
                holder.applySmallBottomMargin();
            }
            holder.setDate(currentEntry.getDate());
            holder.setAmount(currentEntry.getAmount());
            holder.setService(currentEntry.getService());
            holder.setAuthorization(currentEntry.getAuthorization());
            holder.setSourceInformation(currentEntry.getCardSource());
        } else {
            FamilyServiceJournalHolder holder = (FamilyServiceJournalHolder) viewHolder;
            // Padding follows the same rules: full for the first row, bottom only for the last
            // row, top only for the rest.
            if (i == 0){
                holder.applyFullPadding();
            } else if (i == entries.size() - 1){
                holder.applyBottomPadding();
            } else {
                holder.applyTopPadding();
            }
            // The family holder fills its own fields from the whole entry and its position.
            holder.bind(currentEntry, i);
        }
    }

    // Flagged entries use the family service layout (1), others the default journal layout (0)
    @Override
    public int getItemViewType(int position) {
        return entries.get(position).isFlagged()? 1 : 0;
    }
}
