package tn.anypli.mobiposte.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import tn.anypli.mobiposte.callback.ImfItemActionListener;
import tn.anypli.mobiposte.response.payment.PaymentSession;
import tn.anypli.mobiposte.util.AsyncUtils;
import tn.mobipost.R;

/**
 * Holder for a swipeable recipient row with a front layout and a delete layout.
 */
public class RecipientListHolder extends BaseHolder {

  @BindView(R.id.tv_recipient_list_name)
  protected TextView mTextViewName;

  @BindView(R.id.layout_recipient_list_delete)
  protected View mViewDeleteLayout;

  @BindView(R.id.layout_recipient_list_main)
  protected View mViewFrontLayout;

  @BindView(R.id.swipeRevealLayout_recipient_list)
  protected SwipeRevealLayout mSwipeRevealLayout;

  /**
   * Constructor.
   *
   * @param itemView The view holder item.
   */
  public RecipientListHolder(final View itemView) {
    super(itemView);
  }

  /**
   * Gets the swipe reveal layout associated with the item.
   *
   * @return The swipe reveal layout.
   */
  public SwipeRevealLayout getSwipeRevealLayout() {
    // Returns the bound layout. It is null once the binding has been unbound.
    return mSwipeRevealLayout;
  }

  /**
   * Binds data to the view holder.
   *
   * @param paymentSession The session data to bind.
   * @param position The position of the payment session.
   * @param listener The callback listener notified on clicks of the delete and front layouts.
   */
  public void bind(
      final PaymentSession paymentSession, final int position, final ImfItemActionListener listener) {
    // Same text as RecipientHolder: reference, a space, then phone number. A null part shows as
    // the word null.
    mTextViewName.setText(
        String.format("%s %s", paymentSession.getReference(), paymentSession.getPhoneNumber()));

    // Both listeners capture position at bind time. If items shift without a rebind, the callbacks
    // report the old position.
    mViewDeleteLayout.setOnClickListener(new AsyncUtils() {
      @Override
      public void handleClick(View v) {
        listener.onImfItemAdded(paymentSession, position);
      }
    });

    mViewFrontLayout.setOnClickListener(new AsyncUtils() {
      @Override
      public void handleClick(View v) {
        listener.onImfItemRemoved(paymentSession, position);
      }
    });


  }
}
