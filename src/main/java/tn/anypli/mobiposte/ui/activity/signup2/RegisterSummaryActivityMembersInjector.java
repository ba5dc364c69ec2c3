package tn.anypli.mobiposte.ui.activity.signup2;

import dagger.MembersInjector;

import tn.anypli.mobiposte.contract.ProfilePresenter;
import tn.anypli.mobiposte.contract.ProfileView;

/**
 * Assigns the field directly, so the activity's presenter field must stay visible within this
 * package.
 */
public final class RegisterSummaryActivityMembersInjector
    implements MembersInjector<RegisterSummaryActivity> {
  public static void injectPresenter(
      RegisterSummaryActivity instance, ProfilePresenter<ProfileView> presenter) {
    instance.presenter = presenter;
  }
}
