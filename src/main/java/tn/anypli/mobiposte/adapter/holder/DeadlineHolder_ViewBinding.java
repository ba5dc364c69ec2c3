/*
 * Binds DeadlineHolder's six fields: name, date and national id texts, the amount text and the two
 * pay buttons. Each is looked up by id and cast to its declared type, and a missing or mismatched
 * view throws at construction. unbind nulls the target and all six fields, and a second call
 * throws IllegalStateException.
 */
package tn.anypli.mobiposte.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tn.mobipost.R;

public class DeadlineHolder_ViewBinding implements Unbinder {

    private DeadlineHolder target;

    public DeadlineHolder_ViewBinding(DeadlineHolder target, View source) {
        this.target = target;

        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_deadline_user_name, "field 'mName'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_deadline_date, "field 'mDate'", TextView.class);
        target.mCin = Utils.findRequiredViewAsType(source, R.id.tv_deadline_user_cin, "field 'mCin'", TextView.class);
        // The id suggests an edit field, but it is bound as TextView, which also accepts any
        // TextView subclass in the layout.
        target.mAmount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'mAmount'", TextView.class);
        target.mPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mPay'", Button.class);
        target.mPayOther = Utils.findRequiredViewAsType(source, R.id.btn_pay_other, "field 'mPayOther'", Button.class);

    }

    @Override
    public void unbind() {
        DeadlineHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mName = null;
        target.mDate = null;
        target.mCin = null;
        target.mAmount = null;

        target.mPay = null;
        target.mPayOther = null;
    }
}
