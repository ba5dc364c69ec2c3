/*
 * Presenter contract that validates registration details with acceptance and shows a numbered
 * step.
 */
package tn.anypli.mobiposte.contract;

public interface PaymentPresenter<V extends PaymentView> extends MvpPresenter<V> {

    void validateRegistration(String docNumber, String lastName, String firstName, String phoneNumber, boolean isAccept);

    void showStep(int stepNumber);

}
