package tn.anypli.mobiposte.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.BalancePresenter;
import tn.anypli.mobiposte.contract.BalanceView;

/**
 * Dagger member injector for the presenter field of SummaryActivity.
 */
public final class SummaryActivity_MembersInjector implements MembersInjector<SummaryActivity> {
    private final Provider<BalancePresenter<BalanceView>> presenterProvider;

    public SummaryActivity_MembersInjector(Provider<BalancePresenter<BalanceView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SummaryActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SummaryActivity instance, BalancePresenter<BalanceView> presenter) {
        instance.presenter = presenter;
    }
}
