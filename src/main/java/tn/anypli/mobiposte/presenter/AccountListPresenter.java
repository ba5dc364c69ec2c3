/*
 * Loads the account statement entries for a home view and routes the outcome back to it. onCreate
 * and refresh both start the same load. The repository call and markEntries run before the switch
 * to the main scheduler. The result or error then reaches showResult or showError on the main
 * thread. Each subscription goes into the inherited disposables, which onDestroy clears.
 */
package tn.anypli.mobiposte.presenter;

import android.os.Bundle;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.inject.Inject;
import javax.net.ssl.SSLPeerUnverifiedException;

import tn.anypli.mobiposte.api.impl.AccountStatementRepository;
import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.contract.HomePresenter;
import tn.anypli.mobiposte.contract.HomeView;
import tn.anypli.mobiposte.response.statement.StatementEntry;
import tn.anypli.mobiposte.response.statement.StatementResponse;
import tn.anypli.mobiposte.util.AppUtils;

public class AccountListPresenter<V extends HomeView> extends BasePresenter<V> implements HomePresenter<V> {
    private AccountStatementRepository service;

    @Inject
    public AccountListPresenter(AccountStatementRepository service) {
        this.service = service;
    }

    private void loadItems() {
        getView().showProgress();
        // The progress indicator shown just before is hidden by both showResult and showError, so
        // either outcome ends it. Device id, platform name and SDK version from AppUtils go with
        // every request.
        disposables.add(service.fetchEntries(AppUtils.getAndroidId(),
                AppUtils.getPlatformName(),
                AppUtils.getSdkVersion())
                .map(AccountListPresenter::markEntries)
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(this::showResult, this::showError));
    }

    // Flags every entry of a successful response before it reaches the view.
    static StatementResponse markEntries(StatementResponse response) {
        // Only a "00" response is flagged. A "11" response passes through unflagged, though
        // showResult still shows its entries. The response is changed in place and returned, so
        // the same instance reaches showResult.
        if ("00".equals(response.getCode())) {
            for (StatementEntry entry : response.getEntries()) {
                entry.setFlagged(true);
            }
        }
        return response;
    }

    private void showError(Throwable t) {
        getView().hideProgress();
        // The checks run from most to least specific. SSLPeerUnverifiedException and
        // SocketTimeoutException are both IOException subclasses, so moving the IOException branch
        // up would hide them. Only the certificate case opens a dialog; the rest go through
        // showError.
        if (t instanceof SSLPeerUnverifiedException)
            getView().showDialog(ErrorType.SSL_PEER_UNVERIFIED);
        else if (t instanceof SocketTimeoutException)
            getView().showError(ErrorType.TIMEOUT);
        else if (t instanceof IOException)
            getView().showError(ErrorType.NETWORK);
        else
            getView().showError(ErrorType.SERVER);

    }

    @Override
    public void refresh() {
        loadItems();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        loadItems();
    }

    private void showResult(StatementResponse result) {
        getView().hideProgress();
        // "00" and "11" both show the entries. Any other code is passed unchanged to
        // showErrorCode.
        if ("00".equals(result.getCode()))
            getView().showHistory(result.getEntries());
        else if (result.getCode().equals("11"))
            getView().showHistory(result.getEntries());
        else
            getView().showErrorCode(result.getCode());
    }
}
