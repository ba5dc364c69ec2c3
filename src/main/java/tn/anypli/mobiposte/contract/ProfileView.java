/*
 * View callback that shows a summary of an amount and a card number.
 */
package tn.anypli.mobiposte.contract;

public interface ProfileView extends BaseView {

    void showSummary(String amount, String cardNumber);

}
