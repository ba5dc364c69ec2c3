package tn.anypli.mobiposte.ui.activity.student;

import dagger.MembersInjector;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ScannerPresenter;
import tn.anypli.mobiposte.contract.ScannerView;

public final class StudentInscriptionConfirmationActivityMembersInjector
    implements MembersInjector<StudentInscriptionConfirmationActivity> {
  private final Provider<ScannerPresenter<ScannerView>> presenterProvider;

  public StudentInscriptionConfirmationActivityMembersInjector(Provider<ScannerPresenter<ScannerView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StudentInscriptionConfirmationActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so the activity's presenter field must stay visible within this
   * package.
   */
  public static void injectPresenter(
      StudentInscriptionConfirmationActivity instance, ScannerPresenter<ScannerView> presenter) {
    instance.presenter = presenter;
  }
}
