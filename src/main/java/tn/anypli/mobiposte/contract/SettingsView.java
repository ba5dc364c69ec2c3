/*
 * View callbacks for statement history: entries, errors as an ErrorType or a string code, a
 * downloading state, a date picker bounded by max and min dates given as longs, period selection,
 * and access to the system DownloadManager.
 */
package tn.anypli.mobiposte.contract;

import android.app.DownloadManager;

import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.response.statement.StatementEntry;

import java.util.List;

public interface SettingsView extends BaseView {

    void showHistoryError(ErrorType errorType);

    void showEntries(List<StatementEntry> entries);

    void showDownloading();

    void showDatePicker(int day, int month, int year, long maxDate, long minDate);

    void showHistoryErrorCode(String code);

    DownloadManager getDownloadManager();

    void onPeriodSelected();
}
