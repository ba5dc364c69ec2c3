package tn.anypli.mobiposte.ui.activity.signup2;

import dagger.MembersInjector;

import tn.anypli.mobiposte.contract.CardView;
import tn.anypli.mobiposte.contract.PaymentView2;

/**
 * Assigns the field directly, so the activity's presenter field must stay visible within this
 * package.
 */
public final class RegisterCameraImageCaptureActivityMembersInjector
    implements MembersInjector<RegisterCameraImageCaptureActivity> {
  public static void injectPresenter(
      RegisterCameraImageCaptureActivity instance, PaymentView2<CardView> presenter) {
    instance.presenter = presenter;
  }
}
