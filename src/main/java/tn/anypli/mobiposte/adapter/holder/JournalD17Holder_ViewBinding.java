/*
 * Looks up the ten views of a D17 journal row by id and assigns them into a JournalD17Holder: text
 * views, a plain separator view, the logo and the root container. unbind sets them all back to
 * null and may run only once per binding.
 */
package tn.anypli.mobiposte.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tn.mobipost.R;

public class JournalD17Holder_ViewBinding implements Unbinder {
  private JournalD17Holder target;

  /**
   * Every lookup is required, so the inflated row must define each id or construction fails with
   * an error that quotes the field.
   */
  public JournalD17Holder_ViewBinding(JournalD17Holder target, View source) {
    this.target = target;

    target.mService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'mService'", TextView.class);
    // The view with the motif id is stored in the service label field.
    target.mServiceLabel = Utils.findRequiredViewAsType(source, R.id.tv_motif_operation, "field 'mServiceLabel'", TextView.class);
    target.mSourceTitle = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mSourceTitle'", TextView.class);
    target.mSourceInformation = Utils.findRequiredViewAsType(source, R.id.tv_source_information, "field 'mSourceInformation'", TextView.class);
    // The separator is looked up without a type, because the holder only toggles its visibility.
    target.mSourceFieldsSeparator = Utils.findRequiredView(source, R.id.source_fields_separator, "field 'mSourceFieldsSeparator'");
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogo'", ImageView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date_information, "field 'mDate'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount_information, "field 'mAmount'", TextView.class);
    target.mAuthorization = Utils.findRequiredViewAsType(source, R.id.tv_authorization_information, "field 'mAuthorization'", TextView.class);
    // The historical_item id matches the one used by the other transaction row bindings.
    target.mHistoricalItem = Utils.findRequiredViewAsType(source, R.id.historical_item, "field 'mHistoricalItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    JournalD17Holder target = this.target;
    // A repeated unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call fails instead of clearing again.
    this.target = null;

    target.mService = null;
    target.mServiceLabel = null;
    target.mSourceTitle = null;
    target.mSourceInformation = null;
    target.mSourceFieldsSeparator = null;
    target.mLogo = null;
    target.mDate = null;
    target.mAmount = null;
    target.mAuthorization = null;
    target.mHistoricalItem = null;
  }
}
