/*
 * Presenter contract for a recipient form created from a Bundle: it handles focus changes, the
 * choice between manual input and contact picking, and activity results, then validates mandate,
 * phone, amount, comment and reference.
 */
package tn.anypli.mobiposte.contract;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public interface MapPresenter<V extends MapView> extends MvpPresenter<V> {

    void onCreate(Bundle bundle);

    void onContactFieldClicked();

    void validateForm(boolean loading, String mandateId, String recipientPhoneNumber, String amount, String comment, String reference);

    void onManualInputChosen();

    void onFocusChange(View v, boolean hasFocus);

    void onContactPickChosen();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
