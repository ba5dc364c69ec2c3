/*
 * Presenter contract for a statement screen: it is created from a Bundle, initializes dates, takes
 * a selected day, month and year, and loads or retries.
 */
package tn.anypli.mobiposte.contract;

import android.os.Bundle;

public interface SettingsPresenter<V extends SettingsView> extends MvpPresenter<V> {

    void loadStatement();

    void initDates();

    void retry();

    void onDateSelected(int dayOfStartDate, int monthOfStartDate, int yearOfStartDate);

    void onCreate(Bundle bundle);
}
