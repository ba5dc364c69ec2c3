/*
 * Backs a spinner of AccountSummary organizations, each shown with its name and a left logo, plus
 * a trailing hint entry built from a string resource with 0 and an empty list. The hint sits at
 * the last index of a private copy, is left out of getCount and is drawn without a logo. Real
 * entries take their logo from the summary's getCount value, used as a drawable resource id.
 */
package tn.anypli.mobiposte.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import tn.anypli.mobiposte.response.account.AccountSummary;
import tn.mobipost.R;

public class OrganizationAdapter extends ArrayAdapter<AccountSummary> {
    private ArrayList<AccountSummary> organizations = new ArrayList<>();

    public OrganizationAdapter(Context context, int resource, ArrayList<AccountSummary> organizations) {
        super(context, resource, organizations);
        this.organizations.addAll(organizations);
        // Trailing entry acts as the spinner hint and is left out of the count
        this.organizations.add(new AccountSummary(context.getResources().getString(R.string.organization_txt), 0, new ArrayList<>()));
    }

    public View createSpinnerView(int position, View convertView, ViewGroup parent){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_spinner_organization_code, parent, false);
        TextView nameView = view.findViewById(R.id.organization_code);
        nameView.setText(organizations.get(position).getName());
        // Only the hint row skips this, so its logo keeps the layout's default visibility; with 2
        // organizations the hint is at index 2.
        if (position != organizations.size() - 1){
            ImageView logoView = view.findViewById(R.id.iv_logo_left);
            logoView.setVisibility(View.VISIBLE);
            // getCount is read here as a drawable resource id, not as a quantity.
            logoView.setImageResource(organizations.get(position).getCount());
        }
        return view;
    }

    @Override
    public int getCount() {
        int count = organizations.size();
        // Subtracts the hint entry: an empty input gives 0, and two organizations give 2.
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
