package tn.anypli.mobiposte.ui.activity.account;

import dagger.MembersInjector;

import tn.anypli.mobiposte.contract.ClearablePresenter;
import tn.anypli.mobiposte.contract.ClearableView;

/**
 * Dagger member injector that assigns the ClearablePresenter directly to the activity's public
 * presenter field.
 */
public final class CardBlockActivityInjector implements MembersInjector<CardBlockActivity> {
    public static void injectPresenter(final CardBlockActivity instance, final ClearablePresenter<ClearableView> mPresenter) {
        instance.presenter = mPresenter;
    }
}
