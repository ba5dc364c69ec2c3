/*
 * Dagger factory whose create returns one shared raw-typed INSTANCE. Each get still builds a new
 * ReceiptPresenter.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import tn.anypli.mobiposte.contract.DeliveryView;

public final class ReceiptPresenterFactory<V extends DeliveryView> implements Factory<ReceiptPresenter<V>> {

    private static final ReceiptPresenterFactory INSTANCE = new ReceiptPresenterFactory();

    public static <V extends DeliveryView> ReceiptPresenterFactory<V> create() {
        return INSTANCE;
    }

    @Override
    public ReceiptPresenter<V> get() {
        return new ReceiptPresenter<>();
    }
}
