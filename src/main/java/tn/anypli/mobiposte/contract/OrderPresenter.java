/*
 * Presenter contract created from a Bundle that retries loading, reacts to amount changes for a
 * DueItem, and submits a transfer for an amount and a DueItem.
 */
package tn.anypli.mobiposte.contract;

import android.os.Bundle;

import tn.anypli.mobiposte.data.DueItem;

public interface OrderPresenter<V extends OrderView> extends MvpPresenter<V> {

    void onCreate(Bundle bundle);

    void onRetry();

    void submitTransfer(double amount, String serialNumberCode, DueItem dueItem);

    void onAmountChanged(String ddAmount, DueItem dueItem);
}
