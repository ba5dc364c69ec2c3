/*
 * Shows one due item: holder name, national id, the due date turned from yyyyMMdd into dd/MM/yyyy,
 * and the amount converted from millimes for display. The Pay button sends the displayed amount
 * text and the raw amount to the transaction listener. The Pay-other button sends the raw amount
 * to the amount listener. Pay-other is visible only when mode equals "2".
 */
package tn.anypli.mobiposte.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import tn.anypli.mobiposte.data.DueItem;
import tn.anypli.mobiposte.callback.AmountSelectionListener;
import tn.anypli.mobiposte.callback.TransactionSelectionListener;
import tn.anypli.mobiposte.util.AppUtils;
import tn.mobipost.R;

public class DeadlineHolder extends BaseHolder {

    @BindView(R.id.tv_deadline_user_name)
    protected TextView mName;
    @BindView(R.id.tv_deadline_date)
    protected TextView mDate;
    @BindView(R.id.tv_deadline_user_cin)
    protected TextView mCin;
    @BindView(R.id.ed_amount)
    protected TextView mAmount;
    @BindView(R.id.btn_pay)
    protected Button mPay;
    @BindView(R.id.btn_pay_other)
    protected Button mPayOther;

    public DeadlineHolder(View itemView) {
        super(itemView);
    }

    public void bind(final DueItem dueItem,
                     final String mode,
                     final TransactionSelectionListener transactionSelectionListener,
                     final AmountSelectionListener amountSelectionListener) {

        mName.setText(String.format("%s %s", dueItem.getFirstName(), dueItem.getLastName()));
        mCin.setText(String.format("%s", dueItem.getNationalId()));
        // due date is stored as yyyyMMdd
        mDate.setText(String.format("%s/%s/%s", dueItem.getDueDate().substring(6, 8),
                dueItem.getDueDate().substring(4, 6),
                dueItem.getDueDate().substring(0, 4)));
        // The raw amount string is parsed before any listener is set, so a non-numeric value
        // throws NumberFormatException and leaves the buttons unwired.
        double amount = Double.parseDouble(dueItem.getAmount());
        mAmount.setText(AppUtils.formatMillimesToDinars(dueItem.getAmount(), false));

        mPay.setOnClickListener(createPayListener(transactionSelectionListener,
                amount,
                mode,
                dueItem));

        mPayOther.setOnClickListener(createOtherPayListener(amountSelectionListener,
                amount,
                mode,
                dueItem));

        updateOtherPayVisibility(mode);
    }



    private View.OnClickListener createOtherPayListener(final AmountSelectionListener amountSelectionListener,
                                                        final double amount,

                                                        final String mode,
                                                        final DueItem dueItem) {
        // The listeners capture amount, mode and dueItem as they were at bind time. A rebind
        // replaces the listener, so a reused row never reports stale data.
        return v -> amountSelectionListener.onAmountSelected(amount, mode, dueItem);
    }

    private View.OnClickListener createPayListener(final TransactionSelectionListener transactionSelectionListener,
                                                   final double amount,

                                                   final String mode,
                                                   final DueItem dueItem) {
        // The displayed text is read when the button is clicked and all whitespace is removed, for
        // example "1 250,000" becomes "1250,000".
        return v -> transactionSelectionListener.onTransactionSelected(mAmount.getText().toString().replaceAll("\\s", ""), amount,
                mode,
                dueItem);
    }

    private void updateOtherPayVisibility(String mode) {
        // Calling equals on mode means a null mode throws here, and every other value hides the
        // button.
        if (mode.equals("2")) {
            mPayOther.setVisibility(View.VISIBLE);
        } else {
            mPayOther.setVisibility(View.GONE);
        }
    }
}
