/*
 * A presenter drives this screen through these calls; errors arrive as int codes, except
 * showMessage, which carries ready text.
 */
package tn.anypli.mobiposte.contract;

/**
 * Registration-without-card view: field errors, the selfie state and the card top-up step.
 */
public interface ReceiptView extends BaseView {

    void showFieldError(int errorCode);

    void showPictureToken();

    void hidePictureToken();

    void showOperationFailed();

    void showMessage(String message);

    /**
     * The first six parameters match fields of ApiService's register/session, register/3ds and
     * register/pay calls; minAmount and maxAmount are plain ints.
     */
    void startRechargeCardRegister(String apiVersion, String merchant, String sessionId, String threeDSecureId, String orderId,
                                   String transactionId, String lastName, String firstName, String id,
                                   String phone, int minAmount, int maxAmount);
}
