package tn.anypli.mobiposte.contract;

import android.os.Bundle;

/**
 * Balance presenter. handleResult receives a result string after onCreate.
 */
public interface BalancePresenter<V extends BalanceView> extends MvpPresenter<V> {

    void onCreate(Bundle bundle);

    double getBalance();

    double getTotal();

    void handleResult(String result);

}
