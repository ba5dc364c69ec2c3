/*
 * Presenter contract bound to TransactionListView views that binds a PaymentSession and receives
 * the onCreate saved state.
 */
package tn.anypli.mobiposte.contract;

import android.os.Bundle;

import tn.anypli.mobiposte.response.payment.PaymentSession;

public interface ItemDetailView<V extends TransactionListView> extends MvpPresenter<V> {
    void onCreate(Bundle savedInstanceState);

    void bindItem(PaymentSession itemId);

}
