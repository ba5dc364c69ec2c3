/*
 * Requests a statement for a given transfer type through TransferApi on the IO scheduler.
 * handleResponse runs on the main scheduler and shows the entries on success, stops sync or
 * dismisses the view on "03", and otherwise shows the code. onRequestError shows a server dialog
 * for timeouts and uses handleError for the rest.
 */
package tn.anypli.mobiposte.presenter;

import java.net.SocketTimeoutException;

import javax.inject.Inject;

import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.contract.ListPresenter;
import tn.anypli.mobiposte.contract.ListView;
import tn.anypli.mobiposte.repository.SyncApi;
import tn.anypli.mobiposte.repository.TransferApi;
import tn.anypli.mobiposte.response.statement.StatementResponse;
import tn.anypli.mobiposte.util.AppUtils;

public class TransactionPresenter<V extends ListView> extends BasePresenter<V> implements ListPresenter<V> {

    private TransferApi service;
    private SyncApi sessionManager;

    @Inject
    public TransactionPresenter(TransferApi service, SyncApi sessionManager) {
        this.service = service;
        this.sessionManager = sessionManager;
    }

    private void handleResponse(StatementResponse res) {
        getView().hideProgress();
        // Success resets the sync state before the entries are shown.
        if (res.getCode().equals("00")) {
            sessionManager.resetSync();
            getView().showEntries(res.getEntries());
        } else if ("03".equals(res.getCode())) {
            // A pending count of 4 or more dismisses the view. Below that, sync is stopped and the
            // code is shown.
            if (sessionManager.getPendingCount() >= 4) {
                getView().dismiss();
            } else {
                sessionManager.stopSync();
                getView().showInfo(res.getCode());
            }
        } else {
            getView().showInfo(res.getCode());
        }
    }

    private void onRequestError(Throwable ex) {
        getView().hideProgress();
        if (ex instanceof SocketTimeoutException)
            getView().showDialog(ErrorType.SERVER);
        else handleError(ex);
    }

    @Override
    public void submitTransaction(String transferType) {
        // Progress is shown before subscribing; both handleResponse and onRequestError hide it.
        getView().showProgress();
        disposables.add(service.requestTransfer(
                transferType, AppUtils.getAndroidId(),
                AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                .subscribeOn(getIoScheduler()).observeOn(getMainScheduler())
                .subscribe(res -> handleResponse(res), e -> onRequestError(e)));
    }
}
