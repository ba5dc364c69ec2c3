/*
 * Looks up a recipient list row's name text, swipe reveal layout, front layout and delete layout
 * by id and stores them in a RecipientListHolder; unbind clears all four and may run only once.
 */
package tn.anypli.mobiposte.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import tn.mobipost.R;

public class RecipientListHolder_ViewBinding implements Unbinder {
  private RecipientListHolder target;

  public RecipientListHolder_ViewBinding(RecipientListHolder target, View source) {
    this.target = target;

    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.tv_recipient_list_name, "field 'mTextViewName'", TextView.class);
    // Cast to SwipeRevealLayout, so the view under this id must be of that type.
    target.mSwipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipeRevealLayout_recipient_list, "field 'mSwipeRevealLayout'", SwipeRevealLayout.class);
    // Both layouts are stored as plain Views, since only click listeners are attached to them.
    target.mViewFrontLayout = Utils.findRequiredView(source, R.id.layout_recipient_list_main, "field 'mViewFrontLayout'");
    target.mViewDeleteLayout = Utils.findRequiredView(source, R.id.layout_recipient_list_delete, "field 'mViewDeleteLayout'");
  }

  @Override
  public void unbind() {
    // The local copy keeps the holder reachable while target is nulled, so a second unbind throws.
    RecipientListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewName = null;
    target.mSwipeRevealLayout = null;
    target.mViewFrontLayout = null;
    target.mViewDeleteLayout = null;
  }
}
