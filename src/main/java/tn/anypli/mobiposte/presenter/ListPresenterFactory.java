/*
 * Dagger factory whose create returns one shared raw-typed INSTANCE for every V. Its get builds a
 * new ListPresenter on each call.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import tn.anypli.mobiposte.contract.ListDisplayView;

public final class ListPresenterFactory<V extends ListDisplayView> implements Factory<ListPresenter<V>> {

    private static final ListPresenterFactory INSTANCE = new ListPresenterFactory();

    public static <V extends ListDisplayView> ListPresenterFactory<V> create() {
        return INSTANCE;
    }

    @Override
    public ListPresenter<V> get() {
        return new ListPresenter<>();
    }
}
