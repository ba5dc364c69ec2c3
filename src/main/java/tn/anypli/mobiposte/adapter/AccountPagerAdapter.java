/*
 * Feeds a ViewPager one page per KeyValue account. instantiateItem inflates a balance card into a
 * full-size RelativeLayout wrapper, shows the formatted amount with a styled "DT" marker and picks
 * a logo from the account key. The wrapper is both the page object and the view added to the
 * container, so isViewFromObject compares by identity and destroyItem removes it directly.
 * setAccounts must run before pages are built or findAccountPosition is called, because accounts
 * starts null.
 */
package tn.anypli.mobiposte.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import tn.anypli.mobiposte.data.KeyValue;
import tn.anypli.mobiposte.util.AppUtils;
import tn.mobipost.R;

public class AccountPagerAdapter extends PagerAdapter {
    /**
     * Used for inflation and to read the marker colour; the wrapper itself is built from the
     * container's context.
     */
    private Context context;
    private List<KeyValue> accounts;

    public AccountPagerAdapter(Context context) {
        this.context = context;
    }

    // Inserts the "DT" currency before the last comma and styles it as a small coloured superscript
    private SpannableString formatDateLabel(String label){
        // Needs at least one comma in the label, otherwise lastIndexOf returns -1 and substring
        // throws. For example, "1 234,500" becomes "1 234DT,500".
        String labelSeq = label.substring(0, label.lastIndexOf(','))
                + "DT"
                + label.substring(label.lastIndexOf(','));
        SpannableString formattedLabel = new SpannableString(labelSeq);
        // The three spans cover the first 'D' and the character after it. For "1 234DT,500" they
        // span indices 5 to 7, exactly "DT", as long as no 'D' appears earlier in the amount text.
        formattedLabel.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue_cerulean)),
                labelSeq.indexOf('D'), labelSeq.indexOf('D') + 2, 0);
        formattedLabel.setSpan(new SuperscriptSpan(),
                labelSeq.indexOf('D'), labelSeq.indexOf('D') + 2, 0);
        formattedLabel.setSpan(new RelativeSizeSpan(0.4f),
                labelSeq.indexOf('D'), labelSeq.indexOf('D') + 2, 0);
        return formattedLabel;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RelativeLayout accountContainer = new RelativeLayout(container.getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        accountContainer.setLayoutParams(params);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_home_fragment_account, accountContainer, false);
        TextView accountSold = view.findViewById(R.id.tv_item_home_fragment_account_sold);
        ImageView accountLogo = view.findViewById(R.id.iv_item_home_fragment_account_logo);
        // -1 remains when the key matches none of the four cases, so no image is set and the logo
        // keeps whatever the layout defines.
        int drawableRes = -1;
        KeyValue selectedAccount = accounts.get(position);
        String labelAmount = AppUtils.formatAmount(selectedAccount.getValue());
        // The account key is kept on the amount view as its tag.
        accountSold.setTag(selectedAccount.getKey());
        accountSold.setText(formatDateLabel(labelAmount));
        // Keys map to an intermediate code first, and the second switch turns that code into a
        // drawable.
        switch (selectedAccount.getKey()){
            case "BALANCE_GLOBAL":
                drawableRes = 0;
                break;
            case "BALANCE_MEDICAL":
                drawableRes = 3;
                break;
            case "BALANCE_FUEL":
                drawableRes = 2;
                break;
            case "BALANCE_RESTORATION":
                drawableRes = 1;
                break;
        }
        switch (drawableRes){
            case 0:
                accountLogo.setImageResource(R.drawable.ic_home_balance_cash);
                break;
            case 1:
                accountLogo.setImageResource(R.drawable.ic_home_balance_restoration);
                break;
            case 2:
                accountLogo.setImageResource(R.drawable.ic_home_balance_fuel);
                break;
            case 3:
                accountLogo.setImageResource(R.drawable.ic_home_balance_medical);
                break;
        }
        accountContainer.addView(view);
        // The page attaches itself to the container here, as PagerAdapter expects instantiateItem
        // to do.
        container.addView(accountContainer);
        return accountContainer;
    }



    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // Zero pages until setAccounts supplies a list.
        return accounts == null? 0 : accounts.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setAccounts(List<KeyValue> accounts) {
        this.accounts = accounts;
        // Tells the pager that the list, and so the page count, may have changed.
        notifyDataSetChanged();
    }

    /**
     * Returns the index of the first account equal to a probe that carries only the key, or -1 if
     * none; whether it matches depends on how KeyValue defines equals.
     */
    public int findAccountPosition(String key){
        KeyValue accountKey = new KeyValue();
        accountKey.setKey(key);
        return accounts.indexOf(accountKey);
    }
}
