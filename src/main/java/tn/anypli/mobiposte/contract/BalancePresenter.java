/*
 * Presenter contract exposing amount and fee as doubles and confirming payment from a QR string or
 * account.
 */
package tn.anypli.mobiposte.contract;

import android.os.Bundle;

public interface BalancePresenter<V extends BalanceView> extends MvpPresenter<V> {

    void onCreate(Bundle bundle);

    double getAmount();

    double getTransactionFee();

    void confirmPayment(String qrOrAccount);

}
