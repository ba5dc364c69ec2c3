package tn.anypli.mobiposte.contract;

import android.app.DownloadManager;

import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.response.statement.StatementEntry;

import java.util.List;

/**
 * View for statements and receipt downloads. getDownloadManager gives the presenter the system
 * DownloadManager through the view.
 */
public interface SettingsView extends BaseView {

    void showLoadError(ErrorType errorType);

    void showStatements(List<StatementEntry> list);

    void showEmptyList();

    void updateDownloadProgress(int productId, int trackingId, int progress, long totalSize, long downloadedSize);

    void downloadReceipt(String receiptUrl);

    DownloadManager getDownloadManager();

    void onDownloadFinished();
}
