package tn.anypli.mobiposte.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.DeliveryPresenter;
import tn.anypli.mobiposte.contract.DeliveryView;

/**
 * Dagger member injector for the presenter field of ReceivedActivity.
 */
public final class ReceivedActivity_MembersInjector implements MembersInjector<ReceivedActivity> {
    private final Provider<DeliveryPresenter<DeliveryView>> presenterProvider;

    public ReceivedActivity_MembersInjector(Provider<DeliveryPresenter<DeliveryView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ReceivedActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ReceivedActivity instance, DeliveryPresenter<DeliveryView> presenter) {
        instance.presenter = presenter;
    }
}
