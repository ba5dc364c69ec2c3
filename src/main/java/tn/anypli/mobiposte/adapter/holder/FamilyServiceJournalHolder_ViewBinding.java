/*
 * Finds the nine views of a family service journal row inside the given item view by resource id
 * and assigns them straight into the holder's fields. unbind clears those fields again and may run
 * only once. The constructor must get the inflated row that contains every id listed, since each
 * lookup is required.
 */
package tn.anypli.mobiposte.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tn.mobipost.R;

public class FamilyServiceJournalHolder_ViewBinding implements Unbinder {
  private FamilyServiceJournalHolder target;

  /**
   * The target's fields are assigned directly, so they must be visible within this package; a
   * missing id stops construction with an error that quotes the field description.
   */
  public FamilyServiceJournalHolder_ViewBinding(FamilyServiceJournalHolder target, View source) {
    this.target = target;

    target.mRecipientLabel = Utils.findRequiredViewAsType(source, R.id.tv_item_family_service_journal_recipient_label, "field 'mRecipientLabel'", TextView.class);
    target.mRecipient = Utils.findRequiredViewAsType(source, R.id.tv_item_family_service_journal_recipient, "field 'mRecipient'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_family_service_journal_amount, "field 'mAmount'", TextView.class);
    target.mAuthorization = Utils.findRequiredViewAsType(source, R.id.tv_item_family_service_journal_authorization, "field 'mAuthorization'", TextView.class);
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.tv_item_family_service_journal_detail, "field 'mDetail'", TextView.class);
    // The separator is looked up as a plain View, so no type cast is applied to it.
    target.mSourceFieldsSeparator = Utils.findRequiredView(source, R.id.view_item_family_service_journal_recipient_separator, "field 'mSourceFieldsSeparator'");
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.iv_item_family_service_journal_logo, "field 'mLogo'", ImageView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_item_family_service_journal_date, "field 'mDate'", TextView.class);
    // The root container uses the historical_item id, which the other transaction row bindings
    // also use.
    target.mHistoricalItem = Utils.findRequiredViewAsType(source, R.id.historical_item, "field 'mHistoricalItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FamilyServiceJournalHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a later call fails even though the local copy is
    // still in use here.
    this.target = null;

    target.mRecipientLabel = null;
    target.mRecipient = null;
    target.mAmount = null;
    target.mAuthorization = null;
    target.mDetail = null;
    target.mSourceFieldsSeparator = null;
    target.mLogo = null;
    target.mDate = null;
    target.mHistoricalItem = null;
  }
}
