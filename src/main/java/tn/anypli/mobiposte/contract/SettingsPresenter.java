package tn.anypli.mobiposte.contract;

import android.os.Bundle;

/**
 * Presenter for statements. onDateSet applies to whichever of the start or end date was last
 * clicked.
 */
public interface SettingsPresenter<V extends SettingsView> extends MvpPresenter<V> {

    void loadStatements();

    void onStartDateClicked();

    void onEndDateClicked();

    void onDateSet(int year, int month, int day);

    void onCreate(Bundle bundle);
}
