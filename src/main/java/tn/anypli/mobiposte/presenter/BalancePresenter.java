/*
 * Loads the user's balances and related display data through UserService, caches them in the
 * TransactionState singleton and renders them on the main-screen view. onResume picks the path:
 * with no valid cached state it runs a full load with progress and error reporting, otherwise it
 * renders the cache at once and starts a silent refresh. hideLoading drives a third fetch whose
 * handlers report through showFailure, showAccount and showTitle2. Every request runs on the IO
 * scheduler, delivers on the main scheduler and is added to disposables; onResume also sends the
 * AuthApi login call when the user is logged in and registered.
 */
package tn.anypli.mobiposte.presenter;

import android.text.TextUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.net.ssl.SSLPeerUnverifiedException;

import tn.anypli.mobiposte.repository.AuthApi;
import tn.anypli.mobiposte.repository.UserService;
import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.contract.MainScreenView;
import tn.anypli.mobiposte.contract.ResumableView;
import tn.anypli.mobiposte.data.BalanceResponse2;
import tn.anypli.mobiposte.data.ItemMerchantPair;
import tn.anypli.mobiposte.data.KeyValue;
import tn.anypli.mobiposte.data.TransactionState;
import tn.anypli.mobiposte.util.AppUtils;
import tn.anypli.mobiposte.util.Logger;

public class BalancePresenter<V extends MainScreenView> extends BasePresenter<V> implements ResumableView<V> {

    private static final String TAG = "e5";
    /**
     * Serves both the full user-details load and the lighter session fetch, and persists each
     * accepted response through saveSession.
     */
    private UserService balanceRepository;
    private AuthApi fcmTokenRepository;

    @Inject
    public BalancePresenter(UserService balanceRepository, AuthApi fcmTokenRepository) {
        this.balanceRepository = balanceRepository;
        this.fcmTokenRepository = fcmTokenRepository;
    }

    /**
     * Success is only logged; a failure reaches the view only as an SSL peer dialog through
     * onFcmTokenError.
     */
    private void sendFcmToken() {
        disposables.add(fcmTokenRepository.login(AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils
                .getSdkVersion())
                .subscribeOn(getIoScheduler())
		.observeOn(getMainScheduler())
                .subscribe(result -> {
                    Logger.log(TAG, "Fcm token: send successfully to server");
                }, error -> onFcmTokenError(error)));
    }

    @Override
    public void loadBalance() {
        if (getView() == null) return;

        // Every exit of onBalanceResponse and onBalanceFetchError calls hideProgress(), pairing
        // with this call.
        getView().showProgress();
        // Delivers an ItemMerchantPair: the merchant part carries the code and balances, and the
        // item part carries the avatar image and the note.
        disposables.add(balanceRepository.loadUserDetails(AppUtils.getAndroidId(), AppUtils.getPlatformName(),
                AppUtils.getSdkVersion())
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(response -> this.onBalanceResponse(response), error -> onBalanceFetchError(error)));
    }

    /**
     * Background update used by onResume after rendering cached state: no progress indicator, and
     * onRefreshError shows nothing except the SSL dialog.
     */
    public void refreshBalance() {
        disposables.add(balanceRepository.fetchSession(AppUtils.getAndroidId(), AppUtils.getPlatformName(),
                AppUtils.getSdkVersion())
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(response -> this.onBalanceRefreshed(response), error -> onRefreshError(error)));
    }

    @Override
    public void onResume() {
        if (fcmTokenRepository.isLoggedIn() && fcmTokenRepository.isRegistered()) {
            sendFcmToken();
        }

        // The cached path relies on an earlier load having filled the amount, QR code and account
        // id in TransactionState.
        if (!TransactionState.getInstance().isValid()) {
            loadBalance();
        } else {
            getView().showSpinner();
            buildBalanceList();
            getView().showAvatar(TransactionState.getInstance().getQrCode());
            getView().showSubtitle(TransactionState.getInstance().getAccountId());
            refreshBalance();
        }
    }

    @Override
    public void hideLoading() {
        // Same session fetch as refreshBalance, but routed to handlers that call showFailure and
        // report errors and codes other than "00" on the view.
        disposables.add(balanceRepository.fetchSession(AppUtils.getAndroidId(), AppUtils.getPlatformName(),
                AppUtils.getSdkVersion())
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(response -> this.onBalanceReloaded(response), error -> onBalanceLoadError(error)));
    }

    /**
     * Rebuilds the balance entries from TransactionState, shows them and sets tab visibility and
     * enablement; the returned list lets callers also push each item through showItem. The global
     * entry is always first, followed by each optional balance that is non-empty, in the order
     * restoration, medical, fuel.
     */
    private List<KeyValue> buildBalanceList() {
        List<KeyValue> balanceList = new ArrayList<>();
        balanceList.add(new KeyValue("BALANCE_GLOBAL",
                TransactionState.getInstance().getAmount()));

        // getFee holds the remaining balance that the response handlers store, shown under the
        // restoration key; tab 0x01 follows whether it is present.
        if(!TextUtils.isEmpty(TransactionState.getInstance().getFee())) {
           balanceList.add(new KeyValue("BALANCE_RESTORATION",
                   TransactionState.getInstance().getFee()));

           getView().setTabVisible(0x01, true);
        }else{
            getView().setTabVisible(0x01, false);
        }

        // getTotal holds the care balance, shown under the medical key and tied to tab 0x03.
        if(!TextUtils.isEmpty(TransactionState.getInstance().getTotal())) {
            balanceList.add(new KeyValue("BALANCE_MEDICAL",
                    TransactionState.getInstance().getTotal()));

            getView().setTabVisible(0x03, true);
        }else{
            getView().setTabVisible(0x03, false);
        }

        // getBalance holds the fuel balance, tied to tab 0x02.
        if(!TextUtils.isEmpty(TransactionState.getInstance().getBalance())) {
            balanceList.add(new KeyValue("BALANCE_FUEL",
                    TransactionState.getInstance().getBalance()));

            getView().setTabVisible(0x02, true);
        }else{
            getView().setTabVisible(0x02, false);
        }

        getView().showItemList(balanceList);

        // Enabled only when at least one optional balance exists; for example fee "12.5", total
        // empty and balance "4" give three entries, tabs 0x01 and 0x02 shown, 0x03 hidden, and the
        // view enabled.
        if (balanceList.size() < 2) {
            getView().setEnabled(false);
        } else {
            getView().setEnabled(true);
        }

        return balanceList;
    }

    /**
     * Handles the full load: only merchant code "00" updates the cache and the view; any other
     * code is shown with showWarning2.
     */
    private void onBalanceResponse(ItemMerchantPair response) {
        if (getView() == null) return;

        getView().hideProgress();
        if ("00".equals(response.getMerchant().getCode())) {
            // Saved before the cache is updated, so the session and TransactionState hold the same
            // merchant data.
            balanceRepository.saveSession(response.getMerchant());

            String globalBalance = response.getMerchant().getBalance();
            String restorationBalance = response.getMerchant().getRemainingBalance();
            String fuelBalance = response.getMerchant().getFuelBalance();
            String medicalBalance = response.getMerchant().getCareBalance();

            TransactionState.getInstance().setAmount(globalBalance);
            TransactionState.getInstance().setFee(restorationBalance);
            TransactionState.getInstance().setBalance(fuelBalance);
            TransactionState.getInstance().setTotal(medicalBalance);

            // The four setters must run before buildBalanceList, which reads the values back from
            // TransactionState rather than from the response.
            getView().showSpinner();
            buildBalanceList();

            // The avatar and the account id are cached only when their own item codes are "00", so
            // a later onResume can render them without a request; otherwise the view shows its
            // empty avatar or hides the spinner.
            if ("00".equals(response.getItem().getTitle()) && response.getItem().getImage() != null) {
                TransactionState.getInstance().setQrCode(response.getItem().getImage());
                getView().showAvatar(response.getItem().getImage());
            } else {
                getView().showEmpty();
            }

            if ("00".equals(response.getItem().getSubtitle()) && !TextUtils.isEmpty(response.getItem().getNote())) {
                TransactionState.getInstance().setAccountId(response.getItem().getNote());
                getView().showSubtitle(TransactionState.getInstance().getAccountId());
            } else {
                getView().hideSpinner();
            }
        } else {
            if (!response.getMerchant().getCode().equals("00")) {
                getView().showWarning2(response.getMerchant().getCode());
            } else {
                getView().showWarning2(response.getItem().getTitle());
            }
        }
    }

    /**
     * SSLPeerUnverifiedException and SocketTimeoutException are both IOException subclasses, so
     * they must be tested before the IOException branch or they would be reported as network
     * errors.
     */
    private void onBalanceFetchError(Throwable throwable) {
        if (getView() == null) return;

        getView().hideProgress();
        if (throwable instanceof SSLPeerUnverifiedException) {
            getView().showDialog(ErrorType.SSL_PEER_UNVERIFIED);
        }else if (throwable instanceof SocketTimeoutException) {
            getView().showDetail(ErrorType.TIMEOUT);
        } else if (throwable instanceof IOException) {
            getView().showDetail(ErrorType.NETWORK);
        } else {
            getView().showDetail(ErrorType.SERVER);
        }
    }

    /**
     * A failure here leaves the cached values on screen; only a peer verification failure is
     * surfaced.
     */
    private void onRefreshError(Throwable throwable) {
        Logger.log(TAG, "refresh balance fail");
        if (throwable instanceof SSLPeerUnverifiedException) {
            getView().showDialog(ErrorType.SSL_PEER_UNVERIFIED);
        }
    }

    /**
     * showFailure runs first for every error, then the error kind is classified in the same order
     * as in onBalanceFetchError but reported through showAccount.
     */
    private void onBalanceLoadError(Throwable throwable) {
        if (getView() == null) return;

        getView().showFailure();
        if (throwable instanceof SSLPeerUnverifiedException) {
            getView().showDialog(ErrorType.SSL_PEER_UNVERIFIED);
        } else if (throwable instanceof SocketTimeoutException) {
            getView().showAccount(ErrorType.TIMEOUT);
        } else if (throwable instanceof IOException) {
            getView().showAccount(ErrorType.NETWORK);
        } else {
            getView().showAccount(ErrorType.SERVER);
        }
    }

    /**
     * showFailure is called for every response, before the code is examined.
     */
    private void onBalanceReloaded(BalanceResponse2 balanceResponse) {
        if (getView() == null) return;

        getView().showFailure();
        if (balanceResponse.getCode().equals("00")) {
            balanceRepository.saveSession(balanceResponse);

            String globalBalance = balanceResponse.getBalance();
            String restorationBalance = balanceResponse.getRemainingBalance();
            String fuelBalance = balanceResponse.getFuelBalance();
            String medicalBalance = balanceResponse.getCareBalance();

            TransactionState.getInstance().setAmount(globalBalance);
            TransactionState.getInstance().setFee(restorationBalance);
            TransactionState.getInstance().setBalance(fuelBalance);
            TransactionState.getInstance().setTotal(medicalBalance);

            // The list is shown as a whole by buildBalanceList and is also pushed item by item
            // through showItem.
            List<KeyValue> balanceList = buildBalanceList();
            for (KeyValue item : balanceList) {
                getView().showItem(item);
            }
        } else {
            getView().showTitle2(balanceResponse.getCode());
        }
    }

    /**
     * Mirrors onBalanceReloaded without view feedback: a code other than "00" is ignored and the
     * cached values stay.
     */
    private void onBalanceRefreshed(BalanceResponse2 balanceResponse) {
        if (getView() == null) return;

        if (balanceResponse.getCode().equals("00")) {
            balanceRepository.saveSession(balanceResponse);

            String globalBalance = balanceResponse.getBalance();
            String restorationBalance = balanceResponse.getRemainingBalance();
            String fuelBalance = balanceResponse.getFuelBalance();
            String medicalBalance = balanceResponse.getCareBalance();

            TransactionState.getInstance().setAmount(globalBalance);
            TransactionState.getInstance().setFee(restorationBalance);
            TransactionState.getInstance().setBalance(fuelBalance);
            TransactionState.getInstance().setTotal(medicalBalance);

            List<KeyValue> balanceList = buildBalanceList();
            for (KeyValue item : balanceList) {
                getView().showItem(item);
            }
        }
    }

    /**
     * Only the SSL case reaches the view; other send failures are only logged with their message.
     */
    private void onFcmTokenError(Throwable throwable) {
        Logger.log(TAG, "Fcm token: Fail to send token to server " + throwable.getMessage());
        if (throwable instanceof SSLPeerUnverifiedException) {
            getView().showDialog(ErrorType.SSL_PEER_UNVERIFIED);
        }
    }
}
