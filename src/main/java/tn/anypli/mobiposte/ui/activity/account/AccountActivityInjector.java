package tn.anypli.mobiposte.ui.activity.account;

import dagger.MembersInjector;

import tn.anypli.mobiposte.contract.ListPresenter;
import tn.anypli.mobiposte.contract.ListView;

/**
 * Dagger member injector that assigns the ListPresenter directly to the activity's public
 * presenter field.
 */
public final class AccountActivityInjector implements MembersInjector<AccountActivity> {
    public static void injectPresenter(final AccountActivity instance, final ListPresenter<ListView> mPresenter) {
        instance.presenter = mPresenter;
    }
}
