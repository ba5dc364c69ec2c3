package tn.anypli.mobiposte.ui.activity.home;

import dagger.MembersInjector;

import tn.anypli.mobiposte.contract.SupportPresenter;
import tn.anypli.mobiposte.contract.SupportView;

public final class TransferConfirmationActivity_MembersInjector implements MembersInjector<TransferConfirmationActivity> {
    /**
     * The presenter is written straight into the public field, which therefore must not become
     * private.
     */
    public static void injectPresenter(TransferConfirmationActivity instance, SupportPresenter<SupportView> presenter) {
        instance.presenter = presenter;
    }
}
