/*
 * Backs a spinner of mandate type strings by copying them into a private list with a hint string
 * added at the end. getCount normally leaves the hint out, and both views are built by
 * createSpinnerView from that private list.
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

import tn.mobipost.R;

public class MandateTypeAdapter extends ArrayAdapter<String> {
    private List<String> mandateTypes = new ArrayList<>();

    public MandateTypeAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        mandateTypes.addAll(objects);
        // Trailing entry acts as the spinner hint and is left out of the count
        mandateTypes.add(context.getResources().getString(R.string.mandate_type));
    }

    /**
     * A new row is inflated on every call; convertView is not reused.
     */
    public View createSpinnerView(int position, View convertView, ViewGroup parent){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_spinner_organization_code, parent, false);
        TextView nameView = view.findViewById(R.id.organization_code);
        nameView.setText(mandateTypes.get(position));
        return view;
    }

    @Override
    public int getCount() {
        int count = mandateTypes.size();
        // With no types the list holds only the hint, so the count stays 1 and the hint is the
        // only row. With 4 types the size is 5 and the count 4, which keeps the hint at index 4
        // out of the dropdown.
        return count == 1? count : count - 1;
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
