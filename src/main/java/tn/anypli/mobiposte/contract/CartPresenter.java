/*
 * Presenter contract for a CartView screen that is created from a Bundle, restores saved state,
 * loads, resumes, and handles scanned QR text and entered amounts.
 */
package tn.anypli.mobiposte.contract;

import android.os.Bundle;

public interface CartPresenter<V extends CartView> extends MvpPresenter<V> {

    void onCreate(Bundle bundle);

    void load();

    void restoreState(Bundle savedInstanceState);

    void onQrScanned(String qr);

    void onAmountEntered(String amount, boolean withName);

    void onResume();
}
