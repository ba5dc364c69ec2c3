/*
 * Validates a registration form: the identity number by idType, the names, the reference number,
 * the selfie and the terms. submitRegistration then encodes the stored selfie as Base64 JPEG on
 * the io scheduler and sends it with the form to fetchLimits. A response with gateway session
 * values and numeric recharge limits is forwarded through startRechargeCardRegister. Only
 * onActivityResult for request code 1000 sets selfiePath. idType drives both the validation and
 * the "0" prefix added for "PASSEPORT", so setIdType must run before validation for any type other
 * than "CIN".
 */
package tn.anypli.mobiposte.pinconfirm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import io.reactivex.Observable;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import javax.inject.Inject;
import javax.net.ssl.SSLPeerUnverifiedException;

import retrofit2.HttpException;

import tn.anypli.mobiposte.MobiPostApplication;
import tn.anypli.mobiposte.contract.ReceiptPresenter;
import tn.anypli.mobiposte.contract.ReceiptView;
import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.model.enrollment.ErrorResponse;
import tn.anypli.mobiposte.model.enrollment.GatewayResponse;
import tn.anypli.mobiposte.presenter.BasePresenter;
import tn.anypli.mobiposte.repository.ServiceApi;
import tn.anypli.mobiposte.util.AppUtils;
import tn.anypli.mobiposte.util.Logger;
import tn.anypli.mobiposte.util.ProgressHelper;

public class RegisterPresenter<V extends ReceiptView>
        extends BasePresenter<V>
        implements ReceiptPresenter<V> {

    private static final String TAG = "e0";

    private String firstName;
    private String lastName;
    private String idNumber;
    /**
     * Defaults to "CIN". "PASSEPORT" and "CJOUR" have their own rules, and any other value gets
     * only the emptiness check.
     */
    private String idType = "CIN";
    private String referenceNumber;
    /**
     * Only checked for emptiness. encodeSelfie reads ProgressHelper.getSelfieFile() instead of
     * this path.
     */
    private String selfiePath;

    private ServiceApi cardRepository;

    @Inject
    public RegisterPresenter(ServiceApi cardRepository) {
        this.cardRepository = cardRepository;
    }

    /**
     * fromCallable delays encoding until subscription, so decoding and compression run on the io
     * scheduler. flatMap then passes the encoded string to fetchLimits. An exception thrown while
     * encoding reaches onRegisterError.
     */
    private void submitRegistration() {
        getView().showLoading();

        disposables.add(Observable.fromCallable(() -> RegisterPresenter.this.encodeSelfie())
                .flatMap(s -> cardRepository.fetchLimits(
                        lastName, firstName, idNumber, referenceNumber, idType, s))
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(response -> {
                    RegisterPresenter.this.onRegisterResponse(response);
                }, error -> {
                    RegisterPresenter.this.onRegisterError(error);
                }));
    }

    private String encodeSelfie() {
        File selfieFile = ProgressHelper.getSelfieFile();
        // BitmapFactory.decodeFile returns null when the file cannot be decoded, and the next line
        // then throws inside the callable.
        Bitmap bitmap = BitmapFactory.decodeFile(selfieFile.getAbsolutePath());
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The image is re-compressed at quality 100, and NO_WRAP makes the Base64 text a single
        // line without newlines.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String encodedSelfie = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        try {
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return encodedSelfie;
    }

    /**
     * Uses the same error mapping as the recharge flow, except that a 400 body shows its
     * errorMessage as it is.
     */
    private void onRegisterError(Throwable throwable) {
        getView().hideLoading();
        Logger.log(TAG, throwable.getMessage());

        if (throwable instanceof HttpException) {
            HttpException error = (HttpException) throwable;
            if (error.code() == 400) {
                try {
                    ErrorResponse errorResponse = MobiPostApplication
                            .getInstance()
                            .getGson()
                            .fromJson(error.response().errorBody().charStream(),
                                    ErrorResponse.class);
                    getView().showMessage(errorResponse.getErrorMessage());
                } catch (JsonSyntaxException | JsonIOException | NullPointerException e) {
                    getView().showOperationFailed();
                }
            } else {
                getView().showOperationFailed();
            }
        } else if (throwable instanceof SSLPeerUnverifiedException) {
            getView().showDialog(ErrorType.SSL_PEER_UNVERIFIED);
        } else if (throwable instanceof IOException) {
            getView().showDialog(ErrorType.NETWORK);
        } else {
            getView().showOperationFailed();
        }
    }

    /**
     * Used for the recharge limits: the value must be non-empty and pass AppUtils.isValidAmount.
     */
    private boolean isValidDigits(String number) {
        return !TextUtils.isEmpty(number) && AppUtils.isValidAmount(number);
    }

    @Override
    public void clearSelfie() {
        ProgressHelper.deleteFile("selfie.jpg");
    }

    @Override
    public void validateRegistration(String idNumber,
                                     String firstName,
                                     String lastName,
                                     String referenceNumber,
                                     boolean isTermsAccepted) {
        // The first failing rule decides the field error code. Example: idType "CIN" with
        // "1234567" stops at code 1.
        if (TextUtils.isEmpty(idNumber)) {
            getView().showFieldError(0);
            return;
        }

        if (idType.equals("CIN") && idNumber.length() < 8) {
            getView().showFieldError(1);
            return;
        }

        // A passport number needs one letter and six digits: "A123456" passes, "AB12345" gets code
        // 8.
        if ((idType.equals("PASSEPORT") && !idNumber.matches("(?:[A-Z]|[a-z])[0-9]{6}"))) {
            getView().showFieldError(8);
            return;
        }

        if ((idType.equals("CJOUR") && idNumber.length() < 8)) {
            getView().showFieldError(9);
            return;
        }

        if (TextUtils.isEmpty(firstName)) {
            getView().showFieldError(3);
            return;
        }

        if (TextUtils.isEmpty(lastName)) {
            getView().showFieldError(4);
            return;
        }

        if (TextUtils.isEmpty(referenceNumber)) {
            getView().showFieldError(5);
            return;
        }

        if (referenceNumber.length() < 8) {
            getView().showFieldError(6);
            return;
        }

        if (TextUtils.isEmpty(selfiePath)) {
            getView().showFieldError(10);
            return;
        }

        if (!isTermsAccepted) {
            getView().showFieldError(7);
            return;
        }

        // Fields are stored only after every check passes, and onRegisterResponse reads them
        // later.
        this.idNumber = idNumber;
        this.firstName = firstName;
        this.lastName = lastName;
        this.referenceNumber = referenceNumber;
        submitRegistration();
    }

    @Override
    public void setIdType(String type) {
        idType = type;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result for request 1000 stores the new path. A cancel keeps the token
        // visible if a path was already set. Example: a first cancel with no path hides it.
        if (resultCode == Activity.RESULT_OK &&
                requestCode == 1000) {
            selfiePath = data.getStringExtra("register_selfie_extra_picture_path");
            getView().showPictureToken();
        } else if (resultCode == Activity.RESULT_CANCELED &&
                !TextUtils.isEmpty(selfiePath)) {
            getView().showPictureToken();
        } else {
            getView().hidePictureToken();
        }
    }

    private void onRegisterResponse(GatewayResponse response) {
        getView().hideLoading();

        if (response.hasError()) {
            getView().showOperationFailed();
            return;
        }

        // Every gateway value must be non-empty and both limits must be digit strings. Otherwise
        // the view gets the generic failure.
        boolean isPreviewParamsValid = !TextUtils.isEmpty(response.getApiVersion()) &&
                !TextUtils.isEmpty(response.getMerchant()) &&
                !TextUtils.isEmpty(response.getSessionId()) &&
                !TextUtils.isEmpty(response.getThreeDSecureId()) &&
                !TextUtils.isEmpty(response.getOrder()) &&
                !TextUtils.isEmpty(response.getTransaction()) &&
                isValidDigits(response.getMinRecharge()) &&
                isValidDigits(response.getMaxRecharge());

        if (!isPreviewParamsValid) {
            getView().showOperationFailed();
        } else {
            if ("PASSEPORT".equals(idType)) {
                // Example: "A123456" becomes "0A123456" before it is forwarded.
                idNumber = "0".concat(idNumber);
            }
            int minAmount = 0, maxAmount = 0;
            // If parsing fails, the catch reports a failure and the view is not started.
            try {
                minAmount = Integer.parseInt(response.getMinRecharge());
                maxAmount = Integer.parseInt(response.getMaxRecharge());

                getView().startRechargeCardRegister(response.getApiVersion(),
                        response.getMerchant(),
                        response.getSessionId(),
                        response.getThreeDSecureId(),
                        response.getOrder(),
                        response.getTransaction(),
                        firstName,
                        lastName,
                        idNumber,
                        referenceNumber,
                        minAmount,
                        maxAmount);
            } catch (NumberFormatException e) {
                getView().showOperationFailed();
            }
        }
    }

}
