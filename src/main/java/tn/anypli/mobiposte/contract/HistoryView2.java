/*
 * Presenter contract with onCreate and back navigation, bound to RecipientView views.
 */
package tn.anypli.mobiposte.contract;

import android.os.Bundle;

public interface HistoryView2<V extends RecipientView> extends MvpPresenter<V> {
    void onCreate(Bundle savedInstanceState);

    void navigateBack();
}
