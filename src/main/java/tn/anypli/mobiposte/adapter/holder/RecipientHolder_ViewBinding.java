/*
 * Binds a recipient row's single text view by id into a RecipientHolder and clears it on unbind,
 * which throws if it is called again.
 */
package tn.anypli.mobiposte.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tn.mobipost.R;

public class RecipientHolder_ViewBinding implements Unbinder {
  private RecipientHolder target;

  public RecipientHolder_ViewBinding(RecipientHolder target, View source) {
    this.target = target;

    // The row must define this id; without it, construction fails.
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.tv_item_recipient, "field 'mTextViewName'", TextView.class);
  }

  @Override
  public void unbind() {
    RecipientHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewName = null;
  }
}
