/*
 * View callback that renders a receipt from authorization, date and merchant strings plus amount
 * and fee doubles.
 */
package tn.anypli.mobiposte.contract;

public interface DeliveryView extends BaseView {

    void showReceipt(String authorization, String date, String merchantName, String merchantCity, String merchantNumber, String merchantCard, double amount, double fee);

}
