/*
 * Presenter contract that passes a scan result string to StudentView views, with an onCreate hook.
 */
package tn.anypli.mobiposte.contract;

import android.os.Bundle;

public interface ScanView<V extends StudentView> extends MvpPresenter<V> {
    void onCreate(Bundle savedInstanceState);

    void showScanResult(String result);


}
