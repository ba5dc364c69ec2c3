/*
 * View callbacks for a transfer flow: amount and summary with receiver details, integer code
 * errors, and success messages with or without a receiver number.
 */
package tn.anypli.mobiposte.contract;

public interface SupportView extends BaseView {

    void showTransferAmount(String transferData, String receiverNumber, String nameReceiver);

    void showTransferSummary(String transferredData, String nameReceiver);

    void showCodeError(int errorCode);

    void showTransferSuccess(String msg, String receiverNumber, String ref);

    void showTransferSuccessWithoutNumber(String msg, String nameReceiver);

}
