/*
 * View callbacks for a confirmation screen showing a summary, a step, a progress range and errors;
 * SignInView presenters target it.
 */
package tn.anypli.mobiposte.contract;

public interface ConfirmationView extends BaseView {
    void showMessage(String message);
    void showPaymentError();
    void updateRange(int max,int progress);
    void showSummary(String transactionAmount, String recipientName, String recipientBankName, String cardExpirationDate);
    void showStep(int stepResId);
}
