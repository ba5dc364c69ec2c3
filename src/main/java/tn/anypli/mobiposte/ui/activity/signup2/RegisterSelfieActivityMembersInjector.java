package tn.anypli.mobiposte.ui.activity.signup2;

import dagger.MembersInjector;

import tn.anypli.mobiposte.contract.ActivityPresenter;
import tn.anypli.mobiposte.contract.ActivityView;

/**
 * Assigns the field directly, so the activity's presenter field must stay visible within this
 * package.
 */
public final class RegisterSelfieActivityMembersInjector
    implements MembersInjector<RegisterSelfieActivity> {
  public static void injectPresenter(
      RegisterSelfieActivity instance, ActivityPresenter<ActivityView> presenter) {
    instance.presenter = presenter;
  }
}
