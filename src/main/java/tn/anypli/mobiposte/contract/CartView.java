package tn.anypli.mobiposte.contract;

import android.graphics.Bitmap;

/**
 * Cart view. showImage and hideImage toggle an optional Bitmap preview.
 */
public interface CartView extends BaseView {

    void showCart();

    void showImage(Bitmap bitmap);

    void hideImage();

    void showPrice(String price);

    void showDetails(String details);

    void showNotificationsEmail(String notificationsEmail);

    void showOrderId(String orderId);

    void selectRadio(int selectedRadioId);

    void showErrors(int errors);

    void closeScreen();
}
