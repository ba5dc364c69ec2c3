/*
 * Callback through which a chosen fee amount, an authorization string and the related DueItem are
 * handed back.
 */
package tn.anypli.mobiposte.callback;

import tn.anypli.mobiposte.data.DueItem;

public interface AmountSelectionListener {
    void onAmountSelected(double fees, String authorization, DueItem dueItem);
}
