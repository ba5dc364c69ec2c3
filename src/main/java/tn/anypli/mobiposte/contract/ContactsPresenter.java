/*
 * Presenter contract that validates a value and amount before paying, handles scanned codes and
 * formats amount text.
 */
package tn.anypli.mobiposte.contract;

public interface ContactsPresenter<V extends ContactsView> extends MvpPresenter<V> {

    void onResume();

    void validateAndPay(String value, String amountText);

    void onQrScanned(String code);

    String formatAmount(String amountText);
}
