package tn.anypli.mobiposte.adapter.holder;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import tn.anypli.mobiposte.MobiPostApplication;
import tn.anypli.mobiposte.util.AppUtils;
import tn.mobipost.R;

/** Custom view holder for historical transaction items. */
public class HistoricalHolder extends BaseHolder {

  /* Fields */
  @BindView(R.id.tv_date_information)
  protected TextView mDate;

  @BindView(R.id.tv_amount_information)
  protected TextView mAmount;

  @BindView(R.id.tv_motif_information)
  protected TextView mMotif;

  @BindView(R.id.historical_item)
  protected ConstraintLayout mHistoricalItem;

  /**
   * Constructor.
   *
   * @param itemView The view holder item.
   */
  public HistoricalHolder(View itemView) {
    super(itemView);
  }

  /**
   * Sets the date of the transaction.
   *
   * @param date The date of the transaction.
   */
  public void setDate(String date) {
    // Null shows as empty text, so a recycled row never keeps the previous date.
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
    // The raw amount string goes to formatMillimesToDinars. "%s" only turns the result into text,
    // and a null result would show as the word null.
    mAmount.setText(String.format("%s", AppUtils.formatMillimesToDinars(amount, false)));
  }

  /**
   * Sets the motif of the transaction.
   *
   * @param motif The motif of the transaction.
   */
  public void setMotif(String motif) {
    if (motif != null) {
      mMotif.setText(motif.trim());
    } else {
      mMotif.setText("");
    }
  }

  /** Applies Default layout margins */
  public void applyDefaultMargins() {
    // Margins are given in dp and converted to pixels for the screen density. For example, 20 dp
    // at density 2.0 gives 40 px, and the int cast drops any fraction.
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
    // Only the last margin is non-zero. Its 20 dp matches the larger value in applyDefaultMargins.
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
    // Same as applyLargeBottomMargin but with 12 dp, e.g. 24 px at density 2.0.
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
