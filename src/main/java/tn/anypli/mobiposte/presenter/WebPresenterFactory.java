/*
 * Dagger factory whose create returns one shared raw-typed INSTANCE. Each get still builds a new
 * WebPresenter.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import tn.anypli.mobiposte.contract.PickupView;

public final class WebPresenterFactory<V extends PickupView> implements Factory<WebPresenter<V>> {

    private static final WebPresenterFactory INSTANCE = new WebPresenterFactory();

    public static <V extends PickupView> WebPresenterFactory<V> create() {
        return INSTANCE;
    }

    @Override
    public WebPresenter<V> get() {
        return new WebPresenter<>();
    }
}
