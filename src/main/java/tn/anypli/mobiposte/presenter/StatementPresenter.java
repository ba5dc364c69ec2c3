/*
 * Serves a SettingsView with two flows over AccountStatementRepository. onCreate and retry load
 * recent history through fetchDetails and show its entries. For an export, initDates records today
 * and opens a date picker limited to the last month, onDateSelected turns the picked day and today
 * into dd/MM/yyyy strings, and loadStatement fetches that period, so these three calls must come
 * in that order. A "00" reply is written off the main thread as a semicolon-separated CSV in the
 * public Downloads folder and then registered with the view's DownloadManager.
 */
package tn.anypli.mobiposte.presenter;

import android.app.DownloadManager;
import android.os.Bundle;
import android.os.Environment;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.SocketTimeoutException;
import java.util.Calendar;

import javax.inject.Inject;
import javax.net.ssl.SSLPeerUnverifiedException;

import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.contract.SettingsPresenter;
import tn.anypli.mobiposte.contract.SettingsView;
import tn.anypli.mobiposte.response.statement.Operation;
import tn.anypli.mobiposte.response.statement.StatementPage;
import tn.anypli.mobiposte.response.statement.StatementResponse;
import tn.anypli.mobiposte.api.impl.AccountStatementRepository;
import tn.anypli.mobiposte.util.AppUtils;
import tn.anypli.mobiposte.util.Logger;
import tn.mobipost.R;

public class StatementPresenter<V extends SettingsView> extends BasePresenter<V> implements SettingsPresenter<V> {

    private AccountStatementRepository statementService;

    /**
     * Today's date as read by initDates; month is zero-based as Calendar gives it, which is why
     * each formatter adds one.
     */
    private int year, month, day;

    /**
     * Null until onDateSelected runs, and passed as they stand to fetchStatement.
     */
    private String fromDate, toDate;

    private static final String TAG = "k5";


    @Inject
    public StatementPresenter(AccountStatementRepository statementService) {
        this.statementService = statementService;
    }




    private void fetchHistory()  {
        if (getView() == null)
            return;
        getView().showLoading();
        disposables.add(statementService.fetchDetails(AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(r -> onStatementResult( r ) , e -> onError(e) ));
    }

    private String buildFileName() {
        // The name uses the export day, not the chosen period, so a second export on the same day
        // targets the same file.
        return "historique-D17-" + padTwoDigits(day)
                + "-" + padTwoDigits(month + 1) + "-" + year + ".csv";
    }
    private String padTwoDigits(int field) {
        // Only values below 10 are padded, e.g. 7 becomes "07" and 12 stays "12".
        if (field < 10)
            return "0" + field;
        return String.valueOf(field);
    }

    private void createCsvFile(StatementPage page) {
        // fromCallable defers writeCsv until subscription, so building and writing the file run on
        // the IO scheduler, and a thrown IOException reaches onFileError.
        disposables.add(Observable.fromCallable(() -> writeCsv(page))
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(r -> onFileCreated(r), e -> onFileError(e)));

    }

    private void onFetchError(Throwable e) {
        if (getView() == null)
            return;
        getView().hideLoading();
        // Statement errors are shown as string resources, unlike history errors, which onError
        // routes through showHistoryError.
        if (e instanceof SSLPeerUnverifiedException)
            getView().showDialog(ErrorType.SSL_PEER_UNVERIFIED);
        else if (e instanceof SocketTimeoutException)
            getView().showMessageId(R.string.server_error);
        else if (e instanceof IOException)
            getView().showMessageId(R.string.unavailable_network_error);
        else
            getView().showMessageId(R.string.server_error);
    }

    private void onHistoryLoaded(StatementPage r) {
        if (getView() == null)
            return;
        getView().hideLoading();
        // Only a "00" page is exported, and showDownloading appears before the file is written.
        if ("00".equals(r.getCode())) {
            getView().showDownloading();
            createCsvFile(r);
        } else
            getView().showErrorCode(r.getCode());
    }


    @Override
    public void initDates() {
        Calendar calendar = Calendar.getInstance();

        // Day, month and year are read before the calendar is moved back, so they hold today while
        // minDate is one calendar month earlier.
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);

        long maxDate = calendar.getTimeInMillis();
        calendar.add(Calendar.MONTH, -1);
        long minDate = calendar.getTimeInMillis();
        
        getView().showDatePicker(day, month, year, maxDate, minDate);


    }

    @Override // SettingsPresenter
    public void loadStatement() {
        getView().showLoading();

        disposables.add(statementService.fetchStatement(fromDate, toDate, AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(r -> onHistoryLoaded(r), e -> onFetchError(e)));
    }

    // Both dates are formatted as dd/MM/yyyy; the period ends today
    @Override // SettingsPresenter
    public void onDateSelected(int dayOfStartDate, int monthOfStartDate, int yearOfStartDate) {

        fromDate = padTwoDigits(dayOfStartDate) + "/" + padTwoDigits(monthOfStartDate + 1) + "/" +
                yearOfStartDate;
        // The end date always uses the day saved by initDates; if initDates has not run, all three
        // fields are zero and it reads "00/01/0".
        toDate = padTwoDigits(day) + "/" +  padTwoDigits(month + 1) + "/" +
                year;

        getView().onPeriodSelected();

    }

    @Override   // SettingsPresenter
    public void retry() {
        fetchHistory();
    }

    @Override   // SettingsPresenter
    public void onCreate(Bundle savedInstance) {
        fetchHistory();

    }

    private File writeCsv(StatementPage page) throws IOException {

        String content = buildCsvContent(page);

        File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // If the folder still can't be made, opening the stream throws FileNotFoundException,
        // which ends in onFileError.
        if (!downloadDir.exists())
            downloadDir.mkdirs();
        File file = new File(downloadDir, buildFileName());


        // FileOutputStream without append truncates, so an existing file of the same name is
        // overwritten.
        OutputStreamWriter outWriter = new OutputStreamWriter(new FileOutputStream(file));
        outWriter.write( content );
        outWriter.close();
        return file;
    }

     private void onFileCreated(File file) {
         Logger.log(TAG, "onSuccessFileCreated" );
         DownloadManager downloadManager = getView().getDownloadManager();
         if (downloadManager != null) {
             // The file is registered as text/csv, kept out of the media scanner, with a
             // completed-download notification; if the view returns no DownloadManager, the file
             // is still written but not registered.
             downloadManager.addCompletedDownload( file.getName(), file.getName(), false,
                     "text/csv",
                     file.getAbsolutePath(),
                     file.length(), true);
         }
    }

    private void onFileError(Throwable e) {
        Logger.log(TAG, "onFailFileCreated " + e.toString() );
        if (getView() == null)
            return;
        getView().showMessageId(R.string.server_error);
    }

    private String formatRow(Operation operation) {
        // Fields are joined with "; " in the same order as the header row in buildCsvContent, one
        // line per operation.
        return operation.getLabel().concat("; ").concat(operation.getMerchant()).concat("; ")
                .concat(operation.getAmount()).concat("; ").concat(operation.getDate())
                .concat("; ").concat(operation.getTime()).concat("; ").concat(operation.getSource())
                .concat("; ").concat(operation.getType()).concat("\n");
    }

    private String buildCsvContent(StatementPage page) {
        String result = "LIBELLE".concat("; ").concat("MARCHAND").concat("; ").concat("MONTANT")
                .concat("; ").concat("DATE").concat("; ").concat("HEURE").concat("; ")
                .concat("SOURCE").concat("; ").concat("TYPE").concat("\n");
        for (Operation operation : page.getOperations()) {
            result = result.concat(formatRow(operation));
        }
        return result;
    }

    private void onError(Throwable e) {
        if (getView() == null)
            return;
        getView().hideLoading();
        if (e instanceof SSLPeerUnverifiedException)
            getView().showDialog(ErrorType.SSL_PEER_UNVERIFIED);
        else if (e instanceof SocketTimeoutException)
            getView().showHistoryError(ErrorType.TIMEOUT);
        else if (e instanceof IOException)
            getView().showHistoryError(ErrorType.NETWORK);
        else
            getView().showHistoryError(ErrorType.SERVER);   

    }

    private void onStatementResult(StatementResponse r) {
        if (getView() == null)
            return;
        getView().hideLoading();
        if ("00".equals(r.getCode()))
            getView().showEntries(r.getEntries());
        else if (r.getCode().equals("11"))
            getView().showEntries(r.getEntries());
        else
            getView().showHistoryErrorCode(r.getCode());
    }

}
