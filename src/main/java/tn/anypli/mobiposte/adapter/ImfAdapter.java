/*
 * Lists ImfProvider items in item_imf rows, passing each holder its item, the shared
 * ImfSelectionListener and its position so that selections can be reported back. The list is given
 * once at construction, must not be null, and is never replaced by the adapter.
 */
package tn.anypli.mobiposte.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tn.anypli.mobiposte.adapter.holder.ImfItemHolder;
import tn.anypli.mobiposte.callback.ImfSelectionListener;
import tn.anypli.mobiposte.data.ImfProvider;
import tn.mobipost.R;

public class ImfAdapter extends RecyclerView.Adapter<ImfItemHolder> {
    private List<ImfProvider> items;
    private ImfSelectionListener listener;

    public ImfAdapter(List<ImfProvider> items, ImfSelectionListener listener) {
        this.items = items;
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ImfItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_imf, parent, false);
        return new ImfItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ImfItemHolder viewHolder, int position) {
        viewHolder.bind(items.get(position), listener, position);
    }
}
