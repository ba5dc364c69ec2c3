package tn.anypli.mobiposte.ui.activity.home;

import dagger.MembersInjector;

import tn.anypli.mobiposte.contract.ClearableView2;
import tn.anypli.mobiposte.contract.TransferView;

public final class InvoicesActivity_MembersInjector implements MembersInjector<InvoicesActivity> {
    /**
     * Dagger assigns presenter directly, so the field must stay non-private.
     */
    public static void injectPresenter(InvoicesActivity instance, TransferView<ClearableView2> presenter) {
        instance.presenter = presenter;
    }
}
