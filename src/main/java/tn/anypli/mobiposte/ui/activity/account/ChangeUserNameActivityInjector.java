package tn.anypli.mobiposte.ui.activity.account;

import dagger.MembersInjector;

import tn.anypli.mobiposte.contract.ConnectView;
import tn.anypli.mobiposte.contract.MessageView;

/**
 * Dagger member injector. The presenter is typed ConnectView<MessageView> and is assigned to the
 * field as is.
 */
public final class ChangeUserNameActivityInjector implements MembersInjector<ChangeUserNameActivity> {
    public static void injectPresenter(final ChangeUserNameActivity instance, final ConnectView<MessageView> mPresenter) {
        instance.presenter = mPresenter;
    }
}
