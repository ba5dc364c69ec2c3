/*
 * View callbacks for a mandate flow: a PIN error, description text, and confirmation details
 * passed as strings.
 */
package tn.anypli.mobiposte.contract;

public interface HistoryView extends BaseView {

    void showPinError(int mandatPinError);

    void showDescription(String mandateType, String receiverName, String topUpAmount);

    void showMandateConfirmation(String mandate, String firstName, String lastName, String amount, String cin, String code);
}
