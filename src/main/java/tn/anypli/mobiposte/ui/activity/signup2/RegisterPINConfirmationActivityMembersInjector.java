package tn.anypli.mobiposte.ui.activity.signup2;

import dagger.MembersInjector;

import tn.anypli.mobiposte.contract.ScanView;
import tn.anypli.mobiposte.contract.StudentView;

/**
 * Assigns the field directly, so the activity's presenter field must stay visible within this
 * package.
 */
public final class RegisterPINConfirmationActivityMembersInjector
    implements MembersInjector<RegisterPINConfirmationActivity> {
  public static void injectPresenter(
      RegisterPINConfirmationActivity instance, ScanView<StudentView> presenter) {
    instance.presenter = presenter;
  }
}
