/*
 * Presenter contract that returns a selected item string and handles scanned QR text and resume.
 */
package tn.anypli.mobiposte.contract;

public interface MenuPresenter<V extends MenuView> extends MvpPresenter<V> {

    String getSelectedItem();

    void onQrScanned(String qr);

    void onResume();
}
