/*
 * Renders one statement entry of a journal list: date, amount converted from millimes, reason,
 * authorization and an optional source shown with its own label and separator. Three helpers set
 * the item container's margins in dp, converted to pixels with the application's display metrics,
 * so the application instance must already exist. Null text fields become empty strings before
 * they are trimmed.
 */
package tn.anypli.mobiposte.adapter.holder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import tn.anypli.mobiposte.MobiPostApplication;
import tn.anypli.mobiposte.response.statement.StatementEntry;
import tn.anypli.mobiposte.util.AppUtils;
import tn.mobipost.R;

public class FamilyServiceJournalHolder extends BaseHolder {

    @BindView(R.id.tv_item_family_service_journal_authorization)
    protected TextView mAuthorization;

    @BindView(R.id.tv_item_family_service_journal_amount)
    protected TextView mAmount;
    @BindView(R.id.tv_item_family_service_journal_date)
    protected TextView mDate;
    @BindView(R.id.tv_item_family_service_journal_detail)
    protected TextView mDetail;

    @BindView(R.id.iv_item_family_service_journal_logo)
    protected ImageView mLogo;

    @BindView(R.id.tv_item_family_service_journal_recipient_label)
    protected TextView mRecipientLabel;

    @BindView(R.id.view_item_family_service_journal_recipient_separator)
    protected View mSourceFieldsSeparator;

    @BindView(R.id.tv_item_family_service_journal_recipient)
    protected TextView mRecipient;

    @BindView(R.id.historical_item)
    protected ConstraintLayout mHistoricalItem;

    public FamilyServiceJournalHolder(View itemView) {
        super(itemView);
    }

    public void applyFullPadding() {
        // Passes 0 for the first and third margins, 20 dp for the second and 12 dp for the fourth.
        // At density 2.0 that is 40 px and 24 px; the int cast truncates any fraction.
        AppUtils.setMargins(mHistoricalItem, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                        MobiPostApplication.getInstance().getResources().getDisplayMetrics()),
                0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                        MobiPostApplication.getInstance().getResources().getDisplayMetrics()));
    }

    public void applyTopPadding() {
        // Only the fourth margin is non-zero, at 20 dp; the other three are 0.
        AppUtils.setMargins(mHistoricalItem, 0,
                0,
                0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                        MobiPostApplication.getInstance().getResources().getDisplayMetrics()));
    }

    public void applyBottomPadding() {
        // Like applyTopPadding but with 12 dp in the fourth margin.
        AppUtils.setMargins(mHistoricalItem, 0,
                0,
                0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                        MobiPostApplication.getInstance().getResources().getDisplayMetrics()));
    }

    public void bind(StatementEntry statementEntry, int position) {

        String date = statementEntry.getDate();
        String amount = statementEntry.getAmount();
        String detail = statementEntry.getReason();
        String authorization = statementEntry.getAuthorization();
        String source = statementEntry.getCardSource();

        // The null checks let the later trim calls run without a NullPointerException; amount is
        // not checked and goes to the formatter as it is.
        if (date == null) {
            date = "";
        }

        if (detail == null) {
            detail = "";
        }

        if (authorization == null) {
            authorization = "";
        }

        // The label, separator and value are hidden or shown together. Visibility is set in both
        // branches because holders are recycled between entries with and without a source.
        if (TextUtils.isEmpty(source)) {
            mRecipientLabel.setVisibility(View.GONE);
            mSourceFieldsSeparator.setVisibility(View.GONE);
            mRecipient.setVisibility(View.GONE);
        } else {
            mRecipient.setText(source.trim());
            mRecipientLabel.setVisibility(View.VISIBLE);
            mSourceFieldsSeparator.setVisibility(View.VISIBLE);
            mRecipient.setVisibility(View.VISIBLE);
        }

        mDate.setText(date.trim());

        // The formatted dinar string passes unchanged through the "%s" format.
        amount = String.format("%s", AppUtils.formatMillimesToDinars(amount, false));
        mAmount.setText(amount);

        mDetail.setText(detail.trim());

        mAuthorization.setText(authorization.trim());

    }
}
