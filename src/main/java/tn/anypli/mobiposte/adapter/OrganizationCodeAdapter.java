/*
 * Backs a spinner of organization code strings and holds a private copy with a hint string added
 * at the end. createSpinnerView inflates both the closed view and the dropdown rows fresh from
 * that copy, and getCount hides the hint except when it is the only entry.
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

public class OrganizationCodeAdapter extends ArrayAdapter<String> {
    private List<String> organizationCodes = new ArrayList<>();

    public OrganizationCodeAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        organizationCodes.addAll(objects);
        // Trailing entry acts as the spinner hint and is left out of the count
        organizationCodes.add(context.getResources().getString(R.string.organization_code));
    }

    /**
     * Private, unlike the same helper in the other spinner adapters; convertView is ignored.
     */
    private View createSpinnerView(int position, View convertView, ViewGroup parent){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_spinner_organization_code, parent, false);
        TextView nameView = view.findViewById(R.id.organization_code);
        nameView.setText(organizationCodes.get(position));
        return view;
    }

    @Override
    public int getCount() {
        int count = organizationCodes.size();
        // Empty input leaves only the hint, which is counted as 1 so the spinner still shows it; 3
        // codes give a size of 4 and a count of 3.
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
