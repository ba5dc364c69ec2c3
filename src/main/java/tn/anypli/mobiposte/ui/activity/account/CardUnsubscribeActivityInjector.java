package tn.anypli.mobiposte.ui.activity.account;

import dagger.MembersInjector;

import tn.anypli.mobiposte.contract.CounterView;
import tn.anypli.mobiposte.contract.FilterView2;

/**
 * Dagger member injector. The presenter is typed FilterView2<CounterView> and is assigned to the
 * field as is.
 */
public final class CardUnsubscribeActivityInjector implements MembersInjector<CardUnsubscribeActivity> {
    public static void injectPresenter(final CardUnsubscribeActivity instance, final FilterView2<CounterView> mPresenter) {
        instance.presenter = mPresenter;
    }
}
