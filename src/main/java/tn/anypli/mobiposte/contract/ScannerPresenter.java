/*
 * Presenter contract created from a Bundle that generates a QR from a card PIN.
 */
package tn.anypli.mobiposte.contract;

import android.os.Bundle;

public interface ScannerPresenter<V extends ScannerView> extends MvpPresenter<V> {

    void onCreate(Bundle bundle);

    void generateQr(String cardPin);

}
