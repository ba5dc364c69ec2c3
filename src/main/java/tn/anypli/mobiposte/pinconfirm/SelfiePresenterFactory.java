/*
 * Dagger factory that returns a new SelfiePresenter on each get(). One shared raw instance serves
 * every view type, because the factory holds no state.
 */
package tn.anypli.mobiposte.pinconfirm;

import dagger.internal.Factory;

import tn.anypli.mobiposte.contract.ActivityView;

public final class SelfiePresenterFactory<V extends ActivityView>
        implements Factory<SelfiePresenter<V>> {

    private static final SelfiePresenterFactory INSTANCE = new SelfiePresenterFactory();

    @SuppressWarnings("unchecked")
    public static <V extends ActivityView> SelfiePresenterFactory<V> getInstance() {
        return INSTANCE;
    }

    @Override
    public SelfiePresenter<V> get() {
        return new SelfiePresenter<V>();
    }
}
