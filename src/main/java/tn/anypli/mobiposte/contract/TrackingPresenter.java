/*
 * Presenter contract created from a Bundle that handles entered amount text, reports whether a
 * transfer request exists and its amount, and confirms an amount.
 */
package tn.anypli.mobiposte.contract;

import android.os.Bundle;

public interface TrackingPresenter<V extends TrackingView> extends MvpPresenter<V> {

    void onCreate(Bundle bundle);

    void onAmountEntered(String text);

    boolean hasTransferRequest();

    double getAmount();

    void confirmAmount(double amount, String serialNumberCode);
}
