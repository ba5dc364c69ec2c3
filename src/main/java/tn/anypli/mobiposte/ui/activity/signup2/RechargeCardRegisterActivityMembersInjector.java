package tn.anypli.mobiposte.ui.activity.signup2;

import dagger.MembersInjector;

import tn.anypli.mobiposte.contract.ConfirmationView;
import tn.anypli.mobiposte.contract.SignInView;

/**
 * Assigns the field directly, so the activity's presenter field must stay visible within this
 * package.
 */
public final class RechargeCardRegisterActivityMembersInjector
    implements MembersInjector<RechargeCardRegisterActivity> {
  public static void injectPresenter(RechargeCardRegisterActivity instance,
      SignInView<ConfirmationView> presenter) {
    instance.presenter = presenter;
  }
}
