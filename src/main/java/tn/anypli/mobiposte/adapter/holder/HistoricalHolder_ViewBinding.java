/*
 * Looks up the date, amount, motif and root container views of a transaction row by id, stores
 * them in a HistoricalHolder, and clears them once in unbind.
 */
package tn.anypli.mobiposte.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tn.mobipost.R;

public class HistoricalHolder_ViewBinding implements Unbinder {
  private HistoricalHolder target;

  /**
   * Every lookup is required, so the source view must contain all four ids or construction fails
   * with an error that names the field.
   */
  public HistoricalHolder_ViewBinding(HistoricalHolder target, View source) {
    this.target = target;

    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date_information, "field 'mDate'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount_information, "field 'mAmount'", TextView.class);
    target.mMotif = Utils.findRequiredViewAsType(source, R.id.tv_motif_information, "field 'mMotif'", TextView.class);
    target.mHistoricalItem = Utils.findRequiredViewAsType(source, R.id.historical_item, "field 'mHistoricalItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HistoricalHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mAmount = null;
    target.mMotif = null;
    target.mHistoricalItem = null;
  }
}
