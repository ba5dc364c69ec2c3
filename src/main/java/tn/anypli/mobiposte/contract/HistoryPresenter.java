/*
 * Presenter contract created from a Bundle that validates an entered code.
 */
package tn.anypli.mobiposte.contract;

import android.os.Bundle;

public interface HistoryPresenter<V extends HistoryView> extends MvpPresenter<V> {

    void onCreate(Bundle bundle);

    void validateCode(String code);
}
