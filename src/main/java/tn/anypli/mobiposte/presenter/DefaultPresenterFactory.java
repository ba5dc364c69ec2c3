/*
 * One shared factory instance returns a new ConfirmPresenter, built with no dependencies, on each
 * get call.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import tn.anypli.mobiposte.contract.MapMarkerView;

public final class DefaultPresenterFactory<V extends MapMarkerView> implements Factory<ConfirmPresenter<V>> {

    private static final DefaultPresenterFactory INSTANCE = new DefaultPresenterFactory();

    public static <V extends MapMarkerView> DefaultPresenterFactory<V> getInstance() {
        // The cast gives an unchecked warning; V is erased at runtime and the factory keeps no
        // V-specific state.
        return (DefaultPresenterFactory<V>) INSTANCE;
    }

    @Override
    public ConfirmPresenter<V> get() {
        return new ConfirmPresenter<>();
    }
}
