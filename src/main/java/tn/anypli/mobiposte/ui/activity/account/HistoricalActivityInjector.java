package tn.anypli.mobiposte.ui.activity.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.HelpPresenter;
import tn.anypli.mobiposte.contract.ListDisplayView;

/**
 * Dagger member injector that assigns the HelpPresenter directly to the activity's public
 * presenter field.
 */
public final class HistoricalActivityInjector implements MembersInjector<HistoricalActivity> {
    private final Provider<HelpPresenter<ListDisplayView>> presenterProvider;

    public HistoricalActivityInjector(Provider<HelpPresenter<ListDisplayView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(HistoricalActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(final HistoricalActivity instance, final HelpPresenter<ListDisplayView> mPresenter) {
        instance.presenter = mPresenter;
    }
}
