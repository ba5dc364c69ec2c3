/*
 * Renders StatementEntry rows from item_sheet_row, setting the date, amount and reason on each
 * holder and choosing its margins by position. The list comes from the constructor and is kept as
 * given.
 */
package tn.anypli.mobiposte.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tn.anypli.mobiposte.adapter.holder.HistoricalHolder;
import tn.anypli.mobiposte.response.statement.StatementEntry;
import tn.mobipost.R;

public class HistoricalAdapter extends RecyclerView.Adapter<HistoricalHolder> {
    private List<StatementEntry> entries;

    public HistoricalAdapter(List<StatementEntry> entries) {
        this.entries = entries;
    }



    @Override
    public void onBindViewHolder(HistoricalHolder viewHolder, int i) {
        // The first row gets default margins, the last row a large bottom margin and the rows
        // between a small one. The first test wins, so a one-entry list gets default margins
        // rather than the large bottom one; with 3 entries, rows 0, 2 and 1 get default, large and
        // small.
        if (i == 0){
            viewHolder.applyDefaultMargins();
        } else if (i == entries.size() - 1){
            viewHolder.applyLargeBottomMargin();
        } else {
            viewHolder.applySmallBottomMargin();
        }
        final StatementEntry currentEntry = entries.get(i);
        viewHolder.setDate(currentEntry.getDate());
        viewHolder.setAmount(currentEntry.getAmount());
        viewHolder.setMotif(currentEntry.getReason());
    }

    @Override
    public HistoricalHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = inflater.inflate(R.layout.item_sheet_row, viewGroup, false);
        return new HistoricalHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since it is counted directly.
        return entries.size();
    }

}
