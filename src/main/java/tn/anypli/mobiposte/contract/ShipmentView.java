/*
 * View callbacks for transfers: integer validation errors, a confidential code dialog, the list of
 * PaymentSession recipients, mandate confirmation, and transfer success details, with all amounts
 * and commissions passed as strings.
 */
package tn.anypli.mobiposte.contract;

import tn.anypli.mobiposte.response.payment.PaymentSession;

import java.util.List;

public interface ShipmentView extends BaseView {

    void showValidationError(int validationError);

    void showConfidentialCodeDialog(String amount, String code, boolean isTransfer, boolean isSubscribed);

    void showRecipientList(List<PaymentSession> recipients);

    void showMandateConfirmation(String recipient, String phoneNumber, String amount, String operationDate, String mandateCode, String commission);

    void showTransferSuccess(String beneficiery, String amount, String commission, String timbre);
}
