/*
 * View callbacks that show a receipt with a reference, a QR Bitmap and a date, or show student
 * details.
 */
package tn.anypli.mobiposte.contract;

import android.graphics.Bitmap;

public interface ScannerView extends BaseView {

    void showReceipt(String referenceCode, Bitmap qrCode, String date);

    void showStudentDetails(String fullName, String school, String amount, String studentId);
}
