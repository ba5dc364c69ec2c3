/*
 * Looks up the logo, title and clickable container of an IMF row by id and assigns them into an
 * ImfItemHolder; unbind clears the three fields and may run only once.
 */
package tn.anypli.mobiposte.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tn.mobipost.R;

public class ImfItemHolder_ViewBinding implements Unbinder {
  private ImfItemHolder target;

  /**
   * All three lookups are required, so the row layout must define every id or construction stops
   * with an error.
   */
  public ImfItemHolder_ViewBinding(ImfItemHolder target, View source) {
    this.target = target;

    target.mLogo = Utils.findRequiredViewAsType(source, R.id.iv_imf_logo, "field 'mLogo'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_imf_title, "field 'mTitle'", TextView.class);
    target.mItem = Utils.findRequiredViewAsType(source, R.id.ll_imf_item, "field 'mItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImfItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.mLogo = null;
    target.mTitle = null;
    target.mItem = null;
  }
}
