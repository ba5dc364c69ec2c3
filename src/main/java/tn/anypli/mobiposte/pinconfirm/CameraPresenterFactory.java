/*
 * Dagger factory that returns a new CameraPresenter on each get(). One shared raw instance serves
 * every view type, because the factory holds no state.
 */
package tn.anypli.mobiposte.pinconfirm;

import dagger.internal.Factory;

import tn.anypli.mobiposte.contract.CardView;

public final class CameraPresenterFactory<V extends CardView>
        implements Factory<CameraPresenter<V>> {

    private static final CameraPresenterFactory INSTANCE = new CameraPresenterFactory();

    @SuppressWarnings("unchecked")
    public static <V extends CardView> CameraPresenterFactory<V> getInstance() {
        return INSTANCE;
    }

    @Override
    public CameraPresenter<V> get() {
        return new CameraPresenter<V>();
    }
}
