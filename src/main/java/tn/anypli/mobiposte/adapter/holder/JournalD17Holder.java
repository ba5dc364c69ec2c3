/*
 * Shows one D17 journal entry in a list row: string setters fill the service, date, amount and
 * authorization fields, and a source setter shows or hides the four source views together. Three
 * margin methods recompute the root container's margins from dp values for the current screen
 * density. The views come from the bindings set up by the base constructor, so every setter is
 * valid as soon as the holder exists. Each setter always writes its view, which keeps a recycled
 * row from showing the values of the entry it showed before.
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
import tn.anypli.mobiposte.util.AppUtils;
import tn.mobipost.R;

public class JournalD17Holder extends BaseHolder {

    /* Fields */
    @BindView(R.id.tv_service)
    protected TextView mService;

    @BindView(R.id.tv_motif_operation)
    protected TextView mServiceLabel;

    @BindView(R.id.tv_source)
    protected TextView mSourceTitle;

    @BindView(R.id.tv_source_information)
    protected TextView mSourceInformation;

    /**
     * A plain View, since its visibility is the only thing changed here.
     */
    @BindView(R.id.source_fields_separator)
    protected View mSourceFieldsSeparator;

    /**
     * Only its visibility is set here, and it follows whether a source is present.
     */
    @BindView(R.id.iv_logo)
    protected ImageView mLogo;

    @BindView(R.id.tv_date_information)
    protected TextView mDate;

    @BindView(R.id.tv_amount_information)
    protected TextView mAmount;

    @BindView(R.id.tv_authorization_information)
    protected TextView mAuthorization;

    /**
     * The root container whose margins the three apply methods change.
     */
    @BindView(R.id.historical_item)
    protected ConstraintLayout mHistoricalItem;

    /**
     * Constructor.
     *
     * @param itemView The view holder item.
     */
    public JournalD17Holder(View itemView) {
        // The base constructor injects the request manager and binds every field below, so no view
        // is null once this returns.
        super(itemView);
    }

    /**
     * Sets the service of the item.
     *
     * @param service The service of the item.
     */
    public void setService(String service) {
        // A null service shows empty text; otherwise surrounding whitespace is trimmed, so "
        // Transfer " shows as "Transfer".
        if (service != null) {
            mService.setText(service.trim());
        } else {
            mService.setText("");
        }
    }

    /**
     * Sets the source of the item.
     *
     * @param source The source of the item.
     */
    public void setSourceInformation(String source) {
        // TextUtils.isEmpty is true for both null and "", so either one hides the section; a
        // string of spaces is not empty and is shown.
        if (!TextUtils.isEmpty(source)) {
            mSourceTitle.setVisibility(View.VISIBLE);
            mSourceInformation.setVisibility(View.VISIBLE);
            mSourceFieldsSeparator.setVisibility(View.VISIBLE);
            mLogo.setVisibility(View.VISIBLE);

            // A source of "1234" is shown as "**** **** **** 1234".
            mSourceInformation.setText(
                    String.format(
                            "%s %s",
                            "**** **** ****",
                            source)); // The given part is shown after a masked prefix.
        } else {
            // GONE, not INVISIBLE, so the hidden source views take up no space in the layout.
            mSourceTitle.setVisibility(View.GONE);
            mSourceInformation.setVisibility(View.GONE);
            mSourceFieldsSeparator.setVisibility(View.GONE);
            mLogo.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the date of the transaction.
     *
     * @param date The date of the transaction.
     */
    public void setDate(String date) {
        // Null gives empty text, and any other value is trimmed.
        if (date != null) {
            mDate.setText(date.trim());
        } else {
            mDate.setText("");
        }
    }

    /**
     * Sets the amount of the transaction.
     *
     * @param amount The amount of the transaction.
     */
    public void setAmount(String amount) {
        // The conversion and formatting are done by AppUtils.formatMillimesToDinars; "%s" inserts
        // its result unchanged.
        mAmount.setText(String.format("%s", AppUtils.formatMillimesToDinars(amount, false)));
    }

    /**
     * Sets the authorization of the transaction.
     *
     * @param authorization The authorization of the transaction.
     */
    public void setAuthorization(String authorization) {
        // Null gives empty text, and any other value is trimmed before display.
        if (authorization != null) {
            mAuthorization.setText(authorization.trim());
        } else {
            mAuthorization.setText("");
        }
    }

    /** Applies Default layout margins */
    public void applyDefaultMargins() {
        // Passes 20 dp and 12 dp, converted to pixels, as the second and fourth margin values and
        // zero for the others; at a density of 2.0 they become 40 and 24 px, and the int cast
        // drops fractions, so 12 dp at 1.33 gives 15.
        AppUtils.setMargins(
                mHistoricalItem,
                0,
                (int)
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                20,
                                MobiPostApplication.getInstance().getResources().getDisplayMetrics()),
                0,
                (int)
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                12,
                                MobiPostApplication.getInstance().getResources().getDisplayMetrics()));
    }

    /** Applies large layout margins */
    public void applyLargeBottomMargin() {
        // Only the fourth margin value is non-zero: 20 dp, or 60 px at a density of 3.0.
        AppUtils.setMargins(
                mHistoricalItem,
                0,
                0,
                0,
                (int)
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                20,
                                MobiPostApplication.getInstance().getResources().getDisplayMetrics()));
    }

    /** Applies small layout margins */
    public void applySmallBottomMargin() {
        // Same as the large variant but with 12 dp, which is 24 px at a density of 2.0.
        AppUtils.setMargins(
                mHistoricalItem,
                0,
                0,
                0,
                (int)
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                12,
                                MobiPostApplication.getInstance().getResources().getDisplayMetrics()));
    }
}
