/*
 * Presenter contract for identity registration: it sets an id type, clears a selfie, receives
 * activity results, and validates id number, names, reference and acceptance.
 */
package tn.anypli.mobiposte.contract;

import android.content.Intent;

public interface ReceiptPresenter<V extends ReceiptView> extends MvpPresenter<V> {

    void setIdType(String type);

    void clearSelfie();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void validateRegistration(String idNumber, String firstName, String lastName, String referenceNumber, boolean isAccept);
}
