/*
 * Loads the stored recipients into the view when onCreate runs and deletes one entry when bindItem
 * is called. Both go through CartApi, working on the IO scheduler and delivering results on the
 * main scheduler.
 */
package tn.anypli.mobiposte.transfer;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import tn.anypli.mobiposte.contract.ItemDetailView;
import tn.anypli.mobiposte.contract.TransactionListView;
import tn.anypli.mobiposte.response.payment.PaymentSession;
import tn.anypli.mobiposte.presenter.BasePresenter;
import tn.anypli.mobiposte.repository.CartApi;
import tn.anypli.mobiposte.util.Logger;

public class RecipientListPresenter<V extends TransactionListView> extends BasePresenter<V> implements ItemDetailView<V> {
    private static final String TAG = "r";

    private CartApi manager;

    @Inject
    public RecipientListPresenter(CartApi manager) {
        this.manager = manager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        disposables.add(
                manager.listItems().observeOn(getMainScheduler())
                        .subscribeOn(getIoScheduler())
                        .subscribe(this::showRecipients, this::onRecipientListFailure));
    }

    @Override
    public void bindItem(PaymentSession entry) {

        // Success only logs and the view's list is not reloaded here, so the removed entry stays
        // shown until another load.
        disposables.add(manager.removeItem(entry).observeOn(getMainScheduler()).subscribeOn(getIoScheduler())
                .subscribe(this::onDeleteSuccess, this::onRecipientListFailure));
    }

    private void onDeleteSuccess() {
        Logger.log(TAG, "onSuccessDelete");
    }

    private void showRecipients(List<PaymentSession> recipients) {

        getView().showEntries(recipients);
    }

    /**
     * Loading and deleting share this handler, so a failed delete also replaces the displayed list
     * with an empty one.
     */
    private void onRecipientListFailure(Throwable throwable) {
        Logger.log(TAG, "getRecipientList fail " + throwable);
        getView().showEntries(new ArrayList<>());
    }
}
