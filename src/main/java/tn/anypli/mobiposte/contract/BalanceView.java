/*
 * View callbacks for a payment flow: a mobile payment offer, success with transaction and merchant
 * fields, an invalid QR, merchant details, a failure code, or too many attempts, all passed as
 * strings.
 */
package tn.anypli.mobiposte.contract;

public interface BalanceView extends BaseView {

    void offerMobilePayment(String mobileNumber, String transactionId);

    void showPaymentSuccess(String transactionId, String transactionDate, String amount, String merchantCity, String merchantName, String merchantId, String terminalId);

    void showInvalidQr();

    void showMerchantDetails(String merchantCity, String merchantName, String merchantId, String terminalId);

    void showFailure(String code);

    void showTooManyAttempts();
}
