package tn.anypli.mobiposte.ui.activity.student;

import dagger.MembersInjector;

import tn.anypli.mobiposte.contract.InvoicePresenter;
import tn.anypli.mobiposte.contract.InvoiceView;

public final class StudentInscriptionActivityMembersInjector
    implements MembersInjector<StudentInscriptionActivity> {
  /**
   * Assigns the field directly, so the activity's presenter field must stay visible within this
   * package.
   */
  public static void injectPresenter(
      StudentInscriptionActivity instance, InvoicePresenter<InvoiceView> presenter) {
    instance.presenter = presenter;
  }
}
