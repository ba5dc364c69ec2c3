/*
 * Presenter contract created from a Bundle that validates two string inputs.
 */
package tn.anypli.mobiposte.contract;

import android.os.Bundle;

public interface ContactPresenter<V extends ContactView> extends MvpPresenter<V> {

    void onCreate(Bundle bundle);

    void validateInputs(String input1, String input2);

}
