/*
 * Presenter contract created from a Bundle that validates a scratch code.
 */
package tn.anypli.mobiposte.contract;

import android.os.Bundle;

public interface SearchPresenter<V extends SearchView> extends MvpPresenter<V> {

    void onCreate(Bundle bundle);

    void validateCode(String scratch);
}
