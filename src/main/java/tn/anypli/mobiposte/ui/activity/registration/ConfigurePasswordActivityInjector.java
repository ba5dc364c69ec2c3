package tn.anypli.mobiposte.ui.activity.registration;

import dagger.MembersInjector;

import tn.anypli.mobiposte.contract.ContactPresenter;
import tn.anypli.mobiposte.contract.ContactView;

public final class ConfigurePasswordActivityInjector implements MembersInjector<ConfigurePasswordActivity> {
    /**
     * Assigns the field directly, so presenter must not be private in ConfigurePasswordActivity.
     */
    public static void injectPresenter(ConfigurePasswordActivity instance, ContactPresenter<ContactView> presenter) {
        instance.presenter = presenter;
    }
}
