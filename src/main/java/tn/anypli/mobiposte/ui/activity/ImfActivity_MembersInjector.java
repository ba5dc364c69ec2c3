package tn.anypli.mobiposte.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.HistoryView2;
import tn.anypli.mobiposte.contract.RecipientView;

/**
 * Dagger member injector for the presenter field of ImfActivity.
 */
public final class ImfActivity_MembersInjector implements MembersInjector<ImfActivity> {
    private final Provider<HistoryView2<RecipientView>> presenterProvider;

    public ImfActivity_MembersInjector(Provider<HistoryView2<RecipientView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ImfActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ImfActivity instance, HistoryView2<RecipientView> presenter) {
        instance.presenter = presenter;
    }
}
