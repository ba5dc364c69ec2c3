/*
 * Callback passing a chosen transaction id with its fees, authorization and DueItem.
 */
package tn.anypli.mobiposte.callback;

import tn.anypli.mobiposte.data.DueItem;

public interface TransactionSelectionListener {
    void onTransactionSelected(String transactionId, double fees, String authorization, DueItem dueItem);
}
