/*
 * Sets CashingMandateActivity's presenter field from a provider. injectMembers asks the provider
 * for a MapMarkerPresenter every time it runs and stores it through injectPresenter.
 * injectPresenter writes the field directly, so it can also be called with a presenter already in
 * hand.
 */
package tn.anypli.mobiposte.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.MapMarkerPresenter;
import tn.anypli.mobiposte.contract.MapMarkerView;

/**
 * Dagger member injector for the presenter field of CashingMandateActivity.
 */
public final class CashingMandateActivity_MembersInjector implements MembersInjector<CashingMandateActivity> {
    private final Provider<MapMarkerPresenter<MapMarkerView>> presenterProvider;

    public CashingMandateActivity_MembersInjector(Provider<MapMarkerPresenter<MapMarkerView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CashingMandateActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CashingMandateActivity instance, MapMarkerPresenter<MapMarkerView> presenter) {
        instance.presenter = presenter;
    }
}
