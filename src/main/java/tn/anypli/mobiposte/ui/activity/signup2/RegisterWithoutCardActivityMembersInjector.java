package tn.anypli.mobiposte.ui.activity.signup2;

import dagger.MembersInjector;

import tn.anypli.mobiposte.contract.ReceiptPresenter;
import tn.anypli.mobiposte.contract.ReceiptView;

/**
 * Assigns the field directly, so the activity's presenter field must stay visible within this
 * package.
 */
public final class RegisterWithoutCardActivityMembersInjector
    implements MembersInjector<RegisterWithoutCardActivity> {
  public static void injectPresenter(
      RegisterWithoutCardActivity instance, ReceiptPresenter<ReceiptView> presenter) {
    instance.presenter = presenter;
  }
}
