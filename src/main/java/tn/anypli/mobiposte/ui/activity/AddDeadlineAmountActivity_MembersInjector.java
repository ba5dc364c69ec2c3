/*
 * Sets AddDeadlineAmountActivity's presenter field from a provider. injectMembers asks the
 * provider for a TrackingPresenter each time it runs and stores it through injectPresenter.
 * injectPresenter writes the field directly, so it can also be called with a presenter that was
 * obtained some other way.
 */
package tn.anypli.mobiposte.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.TrackingPresenter;
import tn.anypli.mobiposte.contract.TrackingView;

/**
 * Dagger member injector for the presenter field of AddDeadlineAmountActivity.
 */
public final class AddDeadlineAmountActivity_MembersInjector implements MembersInjector<AddDeadlineAmountActivity> {
    private final Provider<TrackingPresenter<TrackingView>> presenterProvider;

    public AddDeadlineAmountActivity_MembersInjector(Provider<TrackingPresenter<TrackingView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AddDeadlineAmountActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(AddDeadlineAmountActivity instance, TrackingPresenter<TrackingView> presenter) {
        instance.presenter = presenter;
    }
}
