/*
 * Drives a QR payment screen in two directions. In the first, loading fetches merchant data
 * through AccountApi and keeps it when the return code is "00". An entered amount is then
 * validated, formatted to three decimals and combined with that data into a PushPaymentData whose
 * string is drawn as a QR bitmap. In the other, onQrScanned parses a scanned code and records
 * whether it carries an amount, and onResume shows it once. The account number is read from
 * ServiceApi in onCreate and shown again by restoreState.
 */
package tn.anypli.mobiposte.presenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import qr.tag.PushPaymentData;
import qr.tag.TagList;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Locale;

import javax.inject.Inject;
import javax.net.ssl.SSLPeerUnverifiedException;

import tn.anypli.mobiposte.MobiPostApplication;
import tn.anypli.mobiposte.repository.AccountApi;
import tn.anypli.mobiposte.repository.ServiceApi;
import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.contract.CartPresenter;
import tn.anypli.mobiposte.contract.CartView;
import tn.anypli.mobiposte.data.MerchantData;
import tn.anypli.mobiposte.util.AppUtils;
import tn.mobipost.R;

public class QrPaymentPresenter2<V extends CartView> extends BasePresenter<V> implements CartPresenter<V> {
    private AccountApi repository;

    /**
     * Merchant data from the last "00" load. It is null until then and set back to null by
     * showError, and onAmountEntered builds no QR while it is null.
     */
    private MerchantData paymentData = null;

    /**
     * Raw text of the last scanned code, passed unchanged to showQr or showCardQr.
     */
    private String qrContent;

    private String accountNumber;

    /**
     * Name passed to AppUtils.buildMerchantPayload: the merchant type when onAmountEntered is
     * asked to include the name, otherwise a single space.
     */
    private String displayName = "";

    /**
     * Amount as formatted by onAmountEntered; a value of 12.5 is stored as "12.500".
     * fillPaymentRequest parses it back to a double.
     */
    private String formattedAmount;

    /**
     * Set by a parseable scan and cleared once onResume has shown it, so each scan is displayed at
     * most once.
     */
    private boolean qrReady = false;
    
    /**
     * True when the last scanned payload has a transaction amount, which selects showCardQr over
     * showQr.
     */
    private boolean hasCardData;

    private ServiceApi sessionStore;

    @Inject
    public QrPaymentPresenter2(AccountApi repository, ServiceApi sessionStore) {
        this.repository = repository;
        this.sessionStore = sessionStore;
    }

    /**
     * The local paymentData shadows the field; fillPaymentRequest reaches the loaded merchant data
     * through this.paymentData. A failure while filling is only logged, and validate() still runs
     * on whatever was set. If validation or string generation throws, renderQr is not called and
     * the view gets no QR.
     */
    private void buildAndRenderQr() {

        PushPaymentData paymentData = new PushPaymentData();

        try {
            fillPaymentRequest(formattedAmount, paymentData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            paymentData.validate();
            renderQr(paymentData.generatePushPaymentString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Progress shown here is hidden by onMerchantLoaded or showError, and both return first if the
     * view has been detached.
     */
    private void loadMerchant() {
        getView().showProgress();
        disposables.add(repository.fetchStatement(AppUtils.getAndroidId(),
                AppUtils.getPlatformName(),
                AppUtils.getSdkVersion())
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(this::onMerchantLoaded,
                        this::showError));
    }

    @Override
    public void load() {
        loadMerchant();
    }

    public String getDisplayName() {
        return displayName;
    }

    private void showScanResult() {
        if(hasCardData)
            getView().showCardQr(qrContent);
        else
            getView().showQr(qrContent);
    }

    private void showError(Throwable t) {
        // A late error after detach touches nothing, not even paymentData. Timeouts and non-IO
        // errors share server_error; other IOExceptions map to the network message.
        if(getView()==null)return;
        getView().hideProgress();
        paymentData = null;
        if (t instanceof SSLPeerUnverifiedException)
            getView().showDialog(ErrorType.SSL_PEER_UNVERIFIED);
        else if (t instanceof SocketTimeoutException)
            getView().showErrorMessage(R.string.server_error);
        else if (t instanceof IOException)
            getView().showErrorMessage(R.string.unavailable_network_error);
        else
            getView().showErrorMessage(R.string.server_error);

    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Shows the account number read in onCreate and fetches the merchant data again, so
        // paymentData is replaced or cleared by the new load.
        getView().showAccountNumber(accountNumber);
        loadMerchant();
    }

    /**
     * Display is deferred to onResume. An unparseable code clears qrReady and shows verify_qr_code
     * instead. A non-null transaction amount selects the card display.
     */
    @Override
    public void onQrScanned(String qr) {
        hasCardData = false;
        this.qrContent = qr;
        PushPaymentData data = AppUtils.parseQrPayload(qr);
        if(data != null) {
            qrReady = true;
            hasCardData = data.getTransactionAmount() != null;
        } else {
            qrReady = false;
            getView().showMessageId(R.string.verify_qr_code);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.accountNumber = sessionStore.getDeviceId();
    }

    @Override
    public void onResume() {
        // The flag is cleared after showing, so a later resume does not display the same code
        // again.
        if (qrReady) {
            showScanResult();
            qrReady = false;
        }
    }

    public void renderQr(String data) {
        // showQrLoading is called before encoding and showQrCode after it, so the view gets the
        // closing call even when encoding fails. In that case the bitmap passed is null. Width and
        // height are both 250 dp converted to pixels with the application context.
        getView().showQrLoading();
        MultiFormatWriter writer = new MultiFormatWriter();
        Bitmap bmp = null;

        try {
            BitMatrix bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, AppUtils.dpToPx(250.0F, MobiPostApplication.getInstance().getApplicationContext()), AppUtils.dpToPx(250.0F, MobiPostApplication.getInstance().getApplicationContext()));
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            bmp = barcodeEncoder.createBitmap(bitMatrix);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        getView().showQrCode(bmp);
    }

    /**
     * The string must be non-empty and must not end in a comma. It may hold at most one dot and
     * one comma, must parse once the comma becomes a dot, and must be positive. An amount starting
     * with '0' must not have three zero decimals. For example, "1,5" passes, while "0", "-3" and
     * "abc" fail.
     */
    private boolean isValidAmount(String amount) {

        if (TextUtils.isEmpty(amount)) return false;

        if(amount.charAt(amount.length()-1) == ',' || amount.charAt(amount.length()-1) == ',') return false;

        // "1.2,3" passes both counts but becomes "1.2.3" and then fails parsing with
        // NumberFormatException.
        String replaceString = amount.replaceAll("[^,]","");

        int occurrenceCount = replaceString.length();

        if(amount.replaceAll("[^.]","").length() > 1) return false;

        if(occurrenceCount > 1) return false;

        boolean isValid = true;
        try {
            double value = Double.parseDouble(amount.replace(',','.'));
            // Catches exact zeros such as "0,000" before the decimal check.
            if(value == 0) return false;

            // Reject amounts like "0.000" whose first three decimals are all zero
            int separatorIndex = Math.max(amount.indexOf('.'), amount.indexOf(','));
            // Only amounts beginning with '0' are checked. "0.0004" is nonzero, but its part from
            // the separator is ".0004", which is cut to "000" and rejected. Formatted to three
            // decimals it would read 0.000. "0.5" keeps ".5" and passes.
            if(amount.charAt(0) == '0' && separatorIndex >= 0){
                String sub = amount.substring(separatorIndex,amount.length());
                sub = sub.length()>=4 ? sub.substring(1,4) : sub;
                if(sub.equals("000")) return false;
            }
            isValid = !(value < 0);
        } catch (NumberFormatException e) {
            isValid = false;
        }

        return isValid;
    }

    @Override
    public void onAmountEntered(String amount, boolean withName) {
        // Error 0 is for empty input and error 1 for a value isValidAmount rejects. A valid amount
        // with no merchant data loaded yet is ignored with no message.
        if (TextUtils.isEmpty(amount)) getView().showAmountError(0);
        else {
            amount = AppUtils.normalizeNumber(amount);
            if (!isValidAmount(amount)) getView().showAmountError(1);
            else {
                if (paymentData != null) {
                    if(withName) displayName = paymentData.getMerchantType();
                    else displayName = " ";
                    // Locale.ENGLISH keeps a dot separator that Double.parseDouble in
                    // fillPaymentRequest can read back; for example, 7.25 becomes "7.250".
                    formattedAmount = String.format(Locale.ENGLISH, "%.3f", Double.parseDouble(amount.replace(',', '.')));
                    buildAndRenderQr();
                }
            }
        }
    }

    /**
     * Fills the outgoing request from fixed payload values, the loaded merchant fields, the
     * merchant payload built from displayName, and the formatted amount. It must only run while
     * the merchant-data field is non-null, which onAmountEntered checks.
     */
    private void fillPaymentRequest(String amount, PushPaymentData paymentData) {

        paymentData.setPayloadFormatIndicator("01");

        paymentData.setValue("01", "12");

        // The last character of the merchant id is dropped, so a 10-character id contributes its
        // first 9. An empty id throws here, and buildAndRenderQr catches it.
        paymentData.setMerchantIdentifierMastercard04(this.paymentData.getMerchantId().substring(0,
                this.paymentData.getMerchantId().length() - 1));
        paymentData.setMerchantCategoryCode(this.paymentData.getMerchantCategoryCode());

        paymentData.setTransactionCurrencyCode("788");

        AppUtils.buildMerchantPayload(paymentData, getDisplayName());

        // The tag 55 value from the merchant data is copied as is. "02" adds tag 56 as the fixed
        // fee and "03" adds tag 57 as the percentage fee. "01" and any other value add no fee.
        if (this.paymentData.getTag55() != null) {

            paymentData.setValue("55", this.paymentData.getTag55());

            switch (this.paymentData.getTag55()) {

                case "01":
                    break;
                case "02":
                    paymentData.setValueOfConvenienceFeeFixed(this.paymentData.getTag56());
                    break;
                case "03":
                    paymentData.setValueOfConvenienceFeePercentage(this.paymentData.getTag57());
                    break;
            }
        }
        paymentData.setTransactionAmount(Double.parseDouble(amount));

        paymentData.setCountryCode("TN");
        paymentData.setMerchantName(this.paymentData.getMerchantName());
        paymentData.setMerchantCity(this.paymentData.getMerchantCity());

        paymentData.setPostalCode(this.paymentData.getPostalCode());

        // Alternate-language entry with the same merchant name, attached to the request as its
        // language data.
        TagList list = new TagList();
        list.setLanguagePreference("TN");
        list.setAlternateMerchantCity("TUNISIA");
        list.setAlternateMerchantName(this.paymentData.getMerchantName());

        paymentData.setLanguageData(list);
    }

    private void onMerchantLoaded(MerchantData data) {
        if (getView() == null) return;

        getView().hideProgress();
        // Only "00" stores the data and opens the form, showing the merchant type or a no-type
        // state when it is empty. "04", "01" and "05" map to fixed messages, and other codes go to
        // showTitle. Non-"00" replies leave paymentData as it was.
        if (data.getReturnCode().equals("00")) {
            paymentData = data;
            getView().showMerchantForm();
            if (!TextUtils.isEmpty(paymentData.getMerchantType())) {
                getView().showMerchantType(paymentData.getMerchantType());
            } else getView().showNoMerchantType();
        } else if ("04".equals(data.getReturnCode())) {
            getView().showErrorMessage(R.string.msg_mastercard_wrong_data);
        } else if ("01".equals(data.getReturnCode())) {
            getView().showErrorMessage(R.string.msg_mastercard_provision_error);
        } else if ("05".equals(data.getReturnCode())) {
            getView().showErrorMessage(R.string.msg_mastercard_fail_operation);
        } else
            getView().showTitle(data.getReturnCode());
    }

}
