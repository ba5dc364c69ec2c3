/*
 * Replaces the scanner's default result handling. The decoded barcode text is parsed and validated
 * as push-payment data. The hosting activity then finishes with either an OK result carrying that
 * data or a canceled result carrying the FormatException.
 */
package app.payment.scan;

import android.app.Activity;
import android.content.Intent;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.sylatix.mpqr.pushpayment.exception.FormatException;
import qr.parser.QrParser;
import qr.tag.PushPaymentData;

public class QrPaymentScanHandler extends CaptureManager {

    private Activity activity;

    public QrPaymentScanHandler(Activity activity, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
        this.activity = activity;
    }

    @Override
    protected void returnResult(BarcodeResult result) {
        String content = result.getText();
        PushPaymentData pushPaymentData = null;
        try {
            pushPaymentData = QrParser.parse(content);
            // validate() runs only after parse returns, so a non-null pushPaymentData in the catch
            // block means parsing succeeded but validation threw.
            pushPaymentData.validate();

            Intent intent = CaptureManager.resultIntent(result, null);
            intent.putExtra("PUSH_PAYMENT_DATA", pushPaymentData);
            activity.setResult(Activity.RESULT_OK, intent);
        } catch (FormatException e) {
            // Report the error, along with the data if parsing got that far
            Intent intent = new Intent("com.google.zxing.client.android.SCAN");
            intent.putExtra("PARSE_ERROR", e);
            if (pushPaymentData != null) {
                intent.putExtra("PUSH_PAYMENT_DATA", pushPaymentData);
            }
            activity.setResult(Activity.RESULT_CANCELED, intent);
        }

        // Runs on both the success and the FormatException path, so the activity closes after
        // every scan whether the data was accepted or rejected.
        activity.finish();
    }
}
