package tn.anypli.mobiposte.contract;

import android.os.Bundle;

/**
 * Filter presenter. applyFilter receives the key plus four independent checkbox states.
 */
public interface FilterPresenter<V extends FilterView> extends MvpPresenter<V> {

    void onCreate(Bundle bundle);

    void applyFilter(String filterKey, boolean isChecked, boolean isCriminalChecked, boolean isActivityChecked, boolean isPhoneChecked);
}
