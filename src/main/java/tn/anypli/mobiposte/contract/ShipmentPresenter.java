/*
 * Presenter contract that loads recipients, prepares a transfer from amount, comment, a
 * PaymentSession recipient, a flag and a channel, and confirms a transfer with an OTP code.
 */
package tn.anypli.mobiposte.contract;

import tn.anypli.mobiposte.response.payment.PaymentSession;

public interface ShipmentPresenter<V extends ShipmentView> extends MvpPresenter<V> {

    void loadRecipients();

    void confirmTransfer(String otpCode);

    void prepareTransfer(String amount, String comment, PaymentSession recipient, boolean isTransfer, int channel);
}
