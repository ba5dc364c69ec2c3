/*
 * Presenter contract created from a Bundle that validates a transfer from an identifier, a key, an
 * amount and several boolean flags.
 */
package tn.anypli.mobiposte.contract;

import android.os.Bundle;

public interface RegisterPresenter<V extends RegisterView> extends MvpPresenter<V> {

    void onCreate(Bundle bundle);

    void validateTransfer(String identifier, String secretKey, boolean isSecond, String amount, boolean hasAmount, boolean isAccept, boolean minLength);
}
