/*
 * View callbacks for a QR screen: a loading state, a generated Bitmap, the merchant form and type,
 * account and QR strings, and integer-coded errors.
 */
package tn.anypli.mobiposte.contract;

import android.graphics.Bitmap;

public interface CartView extends BaseView {

    void showQrLoading();

    void showQrCode(Bitmap bitmap);

    void showMerchantForm();

    void showAccountNumber(String accountNumber);

    void showCardQr(String qr);

    void showQr(String qr);

    void showMerchantType(String merchantType);

    void showAmountError(int error);

    void showErrorMessage(int messageId);

    void showNoMerchantType();
}
