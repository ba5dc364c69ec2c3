package tn.anypli.mobiposte.contract;

import android.graphics.Bitmap;

/**
 * Scanner view. showScanResult passes the decoded code together with its Bitmap.
 */
public interface ScannerView extends BaseView {

    void showScanResult(String type, Bitmap bitmap, String code);

    void showBill(String code, String name, String oldAmount, String amountText);
}
