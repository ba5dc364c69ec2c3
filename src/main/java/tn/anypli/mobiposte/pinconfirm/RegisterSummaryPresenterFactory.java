/*
 * Dagger factory that returns a new RegisterSummaryPresenter on each get(). One shared raw
 * instance serves every view type, because the factory keeps no state between calls.
 */
package tn.anypli.mobiposte.pinconfirm;

import dagger.internal.Factory;

import tn.anypli.mobiposte.contract.ProfileView;

public final class RegisterSummaryPresenterFactory<V extends ProfileView>
        implements Factory<RegisterSummaryPresenter<V>> {

    private static final RegisterSummaryPresenterFactory INSTANCE = new RegisterSummaryPresenterFactory();

    @SuppressWarnings("unchecked")
    public static <V extends ProfileView> RegisterSummaryPresenterFactory<V> getInstance() {
        return INSTANCE;
    }

    @Override
    public RegisterSummaryPresenter<V> get() {
        return new RegisterSummaryPresenter<V>();
    }
}
