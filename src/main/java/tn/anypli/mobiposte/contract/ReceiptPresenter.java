package tn.anypli.mobiposte.contract;

import android.content.Intent;

/**
 * Receipt presenter. The host forwards activity results to handleActivityResult after pickContact.
 */
public interface ReceiptPresenter<V extends ReceiptView> extends MvpPresenter<V> {

    void openUrl(String url);

    void pickContact();

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void submit(String senderAddress, String senderCity, String senderZip, String weight, boolean isObject);
}
