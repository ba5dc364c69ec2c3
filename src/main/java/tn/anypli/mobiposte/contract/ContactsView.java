/*
 * View callbacks for a payment confirmation carrying token, phone, amount and fee strings, an
 * exceeded interval with min and max, and field errors.
 */
package tn.anypli.mobiposte.contract;

public interface ContactsView extends BaseView {

    void showClientDataError();

    void showScanConfirmation(String audioToken, String amount, String fees);

    void showIntervalExceeded(String message, String min, String max);

    void showFieldError(int fieldError, String message);

    void showConfirmation(String audioToken, String mobileNumber, String amount, String fees);
}
