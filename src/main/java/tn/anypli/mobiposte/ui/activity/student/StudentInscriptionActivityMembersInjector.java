package tn.anypli.mobiposte.ui.activity.student;

import dagger.MembersInjector;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.InvoicePresenter;
import tn.anypli.mobiposte.contract.InvoiceView;

public final class StudentInscriptionActivityMembersInjector
    implements MembersInjector<StudentInscriptionActivity> {
  private final Provider<InvoicePresenter<InvoiceView>> presenterProvider;

  public StudentInscriptionActivityMembersInjector(Provider<InvoicePresenter<InvoiceView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StudentInscriptionActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so the activity's presenter field must stay visible within this
   * package.
   */
  public static void injectPresenter(
      StudentInscriptionActivity instance, InvoicePresenter<InvoiceView> presenter) {
    instance.presenter = presenter;
  }
}
