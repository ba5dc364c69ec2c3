/*
 * Sets CashMandateConfirmationActivity's presenter field from a provider. injectMembers asks the
 * provider for a RegisterPresenter each time it runs and stores it through injectPresenter.
 * injectPresenter writes the field directly, so it can also be called with a presenter obtained
 * some other way.
 */
package tn.anypli.mobiposte.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.RegisterPresenter;
import tn.anypli.mobiposte.contract.RegisterView;

/**
 * Dagger member injector for the presenter field of CashMandateConfirmationActivity.
 */
public final class CashMandateConfirmationActivity_MembersInjector implements MembersInjector<CashMandateConfirmationActivity> {
    private final Provider<RegisterPresenter<RegisterView>> presenterProvider;

    public CashMandateConfirmationActivity_MembersInjector(Provider<RegisterPresenter<RegisterView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CashMandateConfirmationActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CashMandateConfirmationActivity instance, RegisterPresenter<RegisterView> presenter) {
        instance.presenter = presenter;
    }
}
