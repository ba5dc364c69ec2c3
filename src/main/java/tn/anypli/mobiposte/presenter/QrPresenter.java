/*
 * Turns a selected student and a card PIN into an authorization, then renders that authorization
 * as a QR code receipt. onCreate must run first: it loads the student and the id from the
 * arguments, which generateQr later reads to build the TicketApi request. The response handler
 * resets or stops the SyncApi tracker depending on the return code and may update the cached
 * amount in TransactionState.
 */
package tn.anypli.mobiposte.presenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.text.DecimalFormat;

import javax.inject.Inject;

import tn.anypli.mobiposte.MobiPostApplication;
import tn.anypli.mobiposte.repository.SyncApi;
import tn.anypli.mobiposte.repository.TicketApi;
import tn.anypli.mobiposte.contract.ScannerPresenter;
import tn.anypli.mobiposte.contract.ScannerView;
import tn.anypli.mobiposte.data.AuthorizationResponse2;
import tn.anypli.mobiposte.data.BeneficiaryResponse;
import tn.anypli.mobiposte.data.TransactionState;
import tn.anypli.mobiposte.util.AppUtils;

public class QrPresenter<V extends ScannerView> extends BasePresenter<V> implements ScannerPresenter<V> {

    /**
     * Set only in onCreate; generateQr dereferences it, so calling generateQr first throws
     * NullPointerException.
     */
    private BeneficiaryResponse student;
    private String studentId;

    private TicketApi qrRepository;
    private SyncApi attemptTracker;

    @Inject
    public QrPresenter(TicketApi qrRepository, SyncApi attemptTracker) {
        this.qrRepository = qrRepository;
        this.attemptTracker = attemptTracker;
    }

    private void onQrResponse(AuthorizationResponse2 qrResponse) {
        getView().hideProgress();
        // Code "00" resets the tracker before the receipt is built, so attempts counted earlier no
        // longer apply.
        if (qrResponse.getCode().equals("00")) {
            attemptTracker.resetSync();
            showQrCode(studentId, qrResponse.getAuthorization(), qrResponse.getOperationDate());

            String amount = qrResponse.getBalance();
            // The cached amount is kept when the response carries no balance.
            if (!TextUtils.isEmpty(amount)) {
                TransactionState.getInstance().setAmount(amount);
            }
        } else if("03".equals(qrResponse.getCode())) {
            // Code "03" dismisses the view once getPendingCount reaches 4 or more; below that the
            // tracker is stopped and the code shown.
            if(attemptTracker.getPendingCount() >= 0x04) {
                getView().dismiss();
            } else {
                attemptTracker.stopSync();
                getView().showErrorCode(qrResponse.getCode());
            }
        } else {
            getView().showErrorCode(qrResponse.getCode());
        }
    }

    private void onQrError(Throwable throwable) {
        getView().hideProgress();
        handleError(throwable);
    }

    @Override
    public void onCreate(Bundle arguments) {
        // The bundle must carry a serializable BeneficiaryResponse under "student" and the id
        // under "student_id"; a missing student makes getFullName throw.
        student = (BeneficiaryResponse) arguments.getSerializable("student");
        studentId = arguments.getString("student_id");

        getView().showStudentDetails(student.getFullName(), student.getEstablishmentId(), student.getAmount(), studentId);
    }

    @Override
    public void generateQr(String cardPin) {
        getView().showProgress();
        // The amount string is parsed as a double and reduced to an int by parseAmount before it
        // is sent along with the PIN.
        disposables.add(qrRepository.fetchTicket(AppUtils.getAndroidId(), AppUtils.getPlatformName(),
                AppUtils.getSdkVersion(), studentId, parseAmount(Double.parseDouble(student.getAmount
                ())), cardPin)
                .subscribeOn(getIoScheduler())
		.observeOn(getMainScheduler())
                .subscribe(response -> this.onQrResponse(response), error -> onQrError(error)));
    }

    /**
     * Fills a fixed link template with studentId and then the authorization, encodes it as a
     * square QR code 250 dp on each side, and passes the bitmap to showReceipt.
     */
    private void showQrCode(String studentId, String result, String operationDate) {
        String qrLink = String.format("https://wallet.example/pay/fr/MPQR/check_inscription.jsp?eleve=%s&auto=%s",
                studentId, result);

        MultiFormatWriter writer = new MultiFormatWriter();
        Bitmap qrCode;
        try {
            BitMatrix bitMatrix = writer.encode(qrLink, BarcodeFormat.QR_CODE, AppUtils.dpToPx(0xFA, MobiPostApplication.getInstance().getApplicationContext()
            ), AppUtils.dpToPx
                    (0xFA, MobiPostApplication.getInstance().getApplicationContext()));

            BarcodeEncoder encoder = new BarcodeEncoder();
            qrCode = encoder.createBitmap(bitMatrix);

        } catch (WriterException e) {
            // On any encoding failure the receipt is still shown, with a null bitmap.
            qrCode = null;
            e.printStackTrace();
        } catch (Exception e) {
            qrCode = null;
            e.printStackTrace();
        }

        getView().showReceipt(result, qrCode, operationDate);
    }

    /**
     * Formats with at most one fractional digit, rounding half-even, then parses the text as an
     * int: 25.0 and 25.04 both give "25" and so 25, but 25.5 gives "25.5", which makes
     * Integer.parseInt throw NumberFormatException.
     */
    private int parseAmount(double amount) {
        DecimalFormat decimalFormat = new DecimalFormat("0.#");
        return Integer.parseInt(decimalFormat.format(amount));
    }
}
