package tn.anypli.mobiposte.ui.activity.registration;

import dagger.MembersInjector;

import tn.anypli.mobiposte.contract.PaymentPresenter;
import tn.anypli.mobiposte.contract.PaymentView;

public final class RegisterWithCardActivityInjector implements MembersInjector<RegisterWithCardActivity> {
    /**
     * Assigns the field directly, so presenter must not be private in RegisterWithCardActivity.
     */
    public static void injectPresenter(RegisterWithCardActivity instance, PaymentPresenter<PaymentView> presenter) {
        instance.presenter = presenter;
    }
}
