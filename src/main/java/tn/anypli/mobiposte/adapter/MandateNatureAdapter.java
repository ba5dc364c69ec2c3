/*
 * Backs a spinner of TitledList mandate natures and keeps its own copy of the list with a hint
 * entry added at the end. getCount hides that last entry, and both the closed view and the
 * dropdown rows come from createSpinnerView, which reads titles from the copy rather than from
 * ArrayAdapter's storage.
 */
package tn.anypli.mobiposte.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tn.anypli.mobiposte.data.TitledList;
import tn.mobipost.R;

public class MandateNatureAdapter extends ArrayAdapter<TitledList> {
    /**
     * Separate from the list handed to super, so only this copy holds the hint entry.
     */
    private List<TitledList> mandates = new ArrayList<>();

    public MandateNatureAdapter(Context context, int resource, List<TitledList> mandates) {
        super(context, resource, mandates);
        this.mandates.addAll(mandates);
        // Trailing entry acts as the spinner hint and is left out of the count
        this.mandates.add(new TitledList(context.getResources().getString(R.string.mandate_nature), new ArrayList<>()));
    }

    /**
     * Inflates a new row on every call and ignores convertView.
     */
    public View createSpinnerView(int position, View convertView, ViewGroup parent){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_spinner_organization_code, parent, false);
        TextView nameView = view.findViewById(R.id.organization_code);
        nameView.setText(mandates.get(position).getTitle());
        return view;
    }

    @Override
    public int getCount() {
        int count = mandates.size();
        // Because of the hint the size is never below 1, so this always returns size minus 1: an
        // empty input gives 0, and 3 natures give 3.
        return count > 0? count - 1 : count;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createSpinnerView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createSpinnerView(position, convertView, parent);
    }
}
