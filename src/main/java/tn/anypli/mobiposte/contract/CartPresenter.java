package tn.anypli.mobiposte.contract;

import android.os.Bundle;

/**
 * Cart presenter. saveState writes into the Bundle later given to onCreate.
 */
public interface CartPresenter<V extends CartView> extends MvpPresenter<V> {

    void onCreate(Bundle bundle);

    void onConfirmClicked();

    void saveState(Bundle bundle);

    void openUrl(String url);

    void submit(String senderEmail, boolean isChecked);

    void onResume();
}
