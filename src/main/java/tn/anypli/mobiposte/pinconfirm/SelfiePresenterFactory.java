package tn.anypli.mobiposte.pinconfirm;

import dagger.a.b_2;

import tn.anypli.mobiposte.contract.ActivityView;

/**
 * Holds no state, so one shared instance serves every V. Each get() builds a new presenter.
 */
public final class SelfiePresenterFactory<V extends ActivityView>
        implements b_2<SelfiePresenter<V>> {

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
