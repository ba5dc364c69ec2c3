/*
 * Authenticates a card with a scratch code. onCreate stores the card data and card number from the
 * bundle. validateCode checks the code's length and hands it to sendAuthentication, which calls
 * the session repository with the stored token on the IO scheduler. handleAuthentication then
 * either opens password configuration or shows the returned code. onCreate must have stored the
 * card data, or no request is made.
 */
package tn.anypli.mobiposte.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import java.net.SocketTimeoutException;

import javax.inject.Inject;

import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.contract.SearchPresenter;
import tn.anypli.mobiposte.contract.SearchView;
import tn.anypli.mobiposte.data.CardInfo;
import tn.anypli.mobiposte.api.impl.SessionRepository;
import tn.anypli.mobiposte.util.AppUtils;

public class CardAuthenticationPresenter<V extends SearchView> extends BasePresenter<V> implements SearchPresenter<V> {
    private SessionRepository cardService;
    private CardInfo authData;
    private String cardNumber;

    @Inject
    public CardAuthenticationPresenter(SessionRepository cardService) {
        this.cardService = cardService;
    }

    @Override
    public void validateCode(String scratch) {
        if (TextUtils.isEmpty(scratch)) {
            getView().showCodeError(0);
        } else {
            // Length is checked without trimming, and at least 6 characters are required. An empty
            // or null code gives error 0 instead.
            if (scratch.length() < 6) {
                getView().showCodeError(1);
            } else {
                sendAuthentication(scratch);
            }
        }
    }


    private void onRequestError(Throwable ex) {
        getView().hideProgress();
        // Timeouts get a dedicated server dialog; every other failure goes to the base
        // handleError.
        if (ex instanceof SocketTimeoutException)
            getView().showDialog(ErrorType.SERVER);
        else handleError(ex);
    }

    private void sendAuthentication(String scratch) {
        getView().showProgress();
        // The request needs the token from authData, so it runs only when onCreate found
        // "key_data_authentication".
        if (authData != null)
            disposables.add(cardService.fetchReceipt(authData.getToken(), scratch,
                    AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                    .subscribeOn(getIoScheduler()).observeOn(getMainScheduler())
                    .subscribe(res -> handleAuthentication(res), e -> onRequestError(e)));
    }

    private void handleAuthentication(String res) {
        getView().hideProgress();
        // On "00", the same CardInfo and card number read in onCreate are passed to the password
        // configuration step.
        if (res.equals("00")) {
            getView().openConfigurePassword(authData, cardNumber);
        } else {
            getView().showInfo(res);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (bundle != null && bundle.containsKey("key_data_authentication")) {
            authData = (CardInfo) bundle.getSerializable("key_data_authentication");
            // The card number is read only when the authentication key exists, and is null if
            // "key_num_card" is absent.
            cardNumber = (String) bundle.getSerializable("key_num_card");
        }
    }
}
