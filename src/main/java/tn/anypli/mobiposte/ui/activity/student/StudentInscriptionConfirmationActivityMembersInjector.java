package tn.anypli.mobiposte.ui.activity.student;

import dagger.MembersInjector;

import tn.anypli.mobiposte.contract.ScannerPresenter;
import tn.anypli.mobiposte.contract.ScannerView;

public final class StudentInscriptionConfirmationActivityMembersInjector
    implements MembersInjector<StudentInscriptionConfirmationActivity> {
  /**
   * Assigns the field directly, so the activity's presenter field must stay visible within this
   * package.
   */
  public static void injectPresenter(
      StudentInscriptionConfirmationActivity instance, ScannerPresenter<ScannerView> presenter) {
    instance.presenter = presenter;
  }
}
