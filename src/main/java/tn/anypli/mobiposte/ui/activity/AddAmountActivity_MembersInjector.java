/*
 * Sets AddAmountActivity's presenter field from a provider. injectMembers asks the provider for a
 * FilterPresenter every time it runs and stores it through injectPresenter. injectPresenter writes
 * the field directly and can also be called on its own with a presenter already in hand.
 */
package tn.anypli.mobiposte.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.FilterPresenter;
import tn.anypli.mobiposte.contract.FilterView;

/**
 * Dagger member injector for the presenter field of AddAmountActivity.
 */
public final class AddAmountActivity_MembersInjector implements MembersInjector<AddAmountActivity> {
    private final Provider<FilterPresenter<FilterView>> presenterProvider;

    public AddAmountActivity_MembersInjector(Provider<FilterPresenter<FilterView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AddAmountActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(AddAmountActivity instance, FilterPresenter<FilterView> presenter) {
        instance.presenter = presenter;
    }
}
