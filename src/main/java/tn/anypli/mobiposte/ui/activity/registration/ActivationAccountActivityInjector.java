package tn.anypli.mobiposte.ui.activity.registration;

import dagger.MembersInjector;

import tn.anypli.mobiposte.contract.SearchPresenter;
import tn.anypli.mobiposte.contract.SearchView;

public final class ActivationAccountActivityInjector implements MembersInjector<ActivationAccountActivity> {
    /**
     * Assigns the field directly, so presenter must not be private in ActivationAccountActivity.
     */
    public static void injectPresenter(ActivationAccountActivity instance, SearchPresenter<SearchView> presenter) {
        instance.presenter = presenter;
    }
}
