/*
 * Fetches a profile list through ProfileRepository and shows either the returned entries or the
 * return code on the recipient view. The same load runs when the screen is created and again from
 * navigateBack; each request shows progress, runs on the IO scheduler, delivers on the main
 * scheduler and is added to disposables. Both handlers hide the progress before showing anything
 * else.
 */
package tn.anypli.mobiposte.presenter;

import android.os.Bundle;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.inject.Inject;
import javax.net.ssl.SSLPeerUnverifiedException;

import tn.anypli.mobiposte.api.impl.ProfileRepository;
import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.contract.HistoryView2;
import tn.anypli.mobiposte.contract.RecipientView;
import tn.anypli.mobiposte.data.ImfListResponse;
import tn.anypli.mobiposte.util.AppUtils;

public class InfoPresenter<V extends RecipientView> extends BasePresenter<V> implements HistoryView2<V> {

    private ProfileRepository infoRepository;

    @Inject
    public InfoPresenter(ProfileRepository infoRepository) {
        this.infoRepository = infoRepository;
    }

    private void loadInfo() {

        getView().showProgress();

        disposables.add(infoRepository.fetchProfile(AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                .subscribeOn(getIoScheduler())
		.observeOn(getMainScheduler())
                .subscribe(response -> {
                    this.onInfoResponse(response);
                }, error -> onInfoError(error)));
    }

    /**
     * Code "00" passes getImfs to showRecipients; any other code goes to showRecipientName
     * unchanged.
     */
    private void onInfoResponse(ImfListResponse infoResponse) {
        getView().hideProgress();
        if (infoResponse.getReturnCode().equals("00")) {
            getView().showRecipients(infoResponse.getImfs());
        } else {
            getView().showRecipientName(infoResponse.getReturnCode());
        }
    }

    /**
     * The SSL and timeout exceptions are IOException subclasses, so they are tested before the
     * generic IOException branch.
     */
    private void onInfoError(Throwable throwable) {
        getView().hideProgress();
        if (throwable instanceof SSLPeerUnverifiedException) {
            getView().showDialog(ErrorType.SSL_PEER_UNVERIFIED);
        } else if (throwable instanceof SocketTimeoutException) {
            getView().showRecipient(ErrorType.TIMEOUT);
        } else if (throwable instanceof IOException) {
            getView().showRecipient(ErrorType.NETWORK);
        } else {
            getView().showRecipient(ErrorType.SERVER);
        }
    }

    @Override
    public void navigateBack() {
        // Reloads rather than navigating; the list is fetched again each time this is called.
        loadInfo();
    }

    @Override
    public void onCreate(Bundle state) {
        loadInfo();
    }
}
