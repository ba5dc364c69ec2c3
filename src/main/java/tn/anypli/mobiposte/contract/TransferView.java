/*
 * Presenter contract bound to ClearableView2 views that shows a transfer summary with flags for a
 * different bank and a different account.
 */
package tn.anypli.mobiposte.contract;

public interface TransferView<V extends ClearableView2> extends MvpPresenter<V> {
    void showTransferSummary(boolean differentBank,boolean differentAccount,String transactionAmount,String recipientName,String recipientBankName,String senderBankName,String cardExpirationDate);
}
