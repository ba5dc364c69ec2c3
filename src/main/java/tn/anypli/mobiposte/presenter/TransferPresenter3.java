/*
 * Loads the due items for an ImfProvider passed in the bundle and submits a payment against one of
 * them. onCreate stores the provider and its payment type, then startTransfer fetches through
 * CardApi, and onRetry repeats that same fetch. submitTransfer sends the chosen DueItem, and
 * handleConfirmResponse takes the response and updates SyncApi and the shared TransactionState.
 * Network work runs on the I/O scheduler, reports on the main scheduler and is held in
 * disposables.
 */
package tn.anypli.mobiposte.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.inject.Inject;
import javax.net.ssl.SSLPeerUnverifiedException;

import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.contract.OrderPresenter;
import tn.anypli.mobiposte.contract.OrderView;
import tn.anypli.mobiposte.data.BalanceCheckResponse2;
import tn.anypli.mobiposte.data.DueItem;
import tn.anypli.mobiposte.data.DueItemsResponse;
import tn.anypli.mobiposte.data.ImfProvider;
import tn.anypli.mobiposte.data.TransactionState;
import tn.anypli.mobiposte.repository.CardApi;
import tn.anypli.mobiposte.repository.SyncApi;
import tn.anypli.mobiposte.util.AppUtils;

/**
 * Presenter responsible for transaction API request(s).
 */
public class TransferPresenter3<V extends OrderView> extends BasePresenter<V> implements OrderPresenter<V> {
  private CardApi transferUseCase;
  private ImfProvider transferInfo;
  /**
   * Copied from the ImfProvider in onCreate; it goes to the due items view and decides which type
   * submitTransfer sends.
   */
  private String paymentType;
  private SyncApi sessionStore;

  @Inject
  public TransferPresenter3(CardApi cardApi, SyncApi syncApi) {
    transferUseCase = cardApi;
    sessionStore = syncApi;
  }

  private void startTransfer(ImfProvider info) {
    getView().showLoading();
    disposables.add(
        transferUseCase.fetchCard(
            info.getImfId(), AppUtils.getAndroidId(), AppUtils.getPlatformName(),
            AppUtils.getSdkVersion())
            .subscribeOn(getIoScheduler())
            .observeOn(getMainScheduler())
            .subscribe(this::showTransferResult, this::showTransferError));
  }

  /**
   * Order matters: SSLPeerUnverifiedException and SocketTimeoutException are both IOException
   * subclasses, so testing IOException first would label them as network errors. Only the SSL case
   * uses a dialog.
   */
  private void showTransferError(Throwable throwable) {
    getView().hideLoading();

    if (throwable instanceof SSLPeerUnverifiedException) {
      getView().showDialog(ErrorType.SSL_PEER_UNVERIFIED);
    } else if (throwable instanceof SocketTimeoutException) {
      getView().showError(ErrorType.TIMEOUT);
    } else if (throwable instanceof IOException) {
      getView().showError(ErrorType.NETWORK);
    } else {
      getView().showError(ErrorType.SERVER);
    }
  }

  /**
   * Unlike the fetch error path, submission failures go to the shared handleError.
   */
  private void showConfirmError(Throwable throwable) {
    getView().hideLoading();
    handleError(throwable);
  }

  private double parseAmount(String amount) {
    return Double.parseDouble(amount);
  }

  @Override
  public void onRetry() {
    // Requires onCreate to have run; retries with the same stored ImfProvider.
    startTransfer(transferInfo);
  }

  @Override
  public void onCreate(Bundle bundle) {
    // The bundle must hold an ImfProvider under "imf"; the fetch starts at once.
    transferInfo = (ImfProvider) bundle.getSerializable("imf");
    paymentType = transferInfo.getPaymentType();
    startTransfer(transferInfo);
  }

  private void showTransferResult(DueItemsResponse response) {
    getView().hideLoading();
    // Codes "00" and "34" both show the returned due items; any other code is passed to
    // showErrorCode.
    if (response.getReturnCode().equals("00")) {
      getView().showDeadlines(response.getDueItems(), paymentType);
    } else if (response.getReturnCode().equals("34")) {
      getView().showDeadlines(response.getDueItems(), paymentType);
    } else {
      getView().showErrorCode(response.getReturnCode());
    }
  }

  @Override
  public void submitTransfer(double amount, String serialNumberCode, DueItem dueItem) {
    getView().showLoading();
    String echeanceId = dueItem.getImfId();
    String type;
    // Payment type "3" sends "P"; every other stored type sends "T".
    if (paymentType.equals("3")) {
      type = "P";
    } else {
      type = "T";
    }

    disposables.add(
        transferUseCase.submitCard(serialNumberCode, echeanceId, type, amount
            , AppUtils.getAndroidId(),
            AppUtils.getPlatformName(),
            AppUtils.getSdkVersion(), dueItem.getEcheanceId(), dueItem.getDueDate())
            .subscribeOn(getIoScheduler())
            .observeOn(getMainScheduler())
            .subscribe(this::handleConfirmResponse, this::showConfirmError));
  }

  @Override
  public void onAmountChanged(String ddAmount, DueItem dueItem) {
    // ddAmount must parse as a double, because parsing runs before any check and
    // Double.parseDouble throws on empty or non-numeric text. A valid non-empty amount gives code
    // 2, and one that AppUtils.isValidAmount rejects gives 1.
    double amount = parseAmount(ddAmount);
    if (!TextUtils.isEmpty(ddAmount) && AppUtils.isValidAmount(ddAmount)) {
      getView().validateAmount(2, amount, dueItem);
    } else if (!AppUtils.isValidAmount(ddAmount)) {
      getView().validateAmount(1, amount, dueItem);
    } else {
      getView().validateAmount(0, amount, dueItem);
    }
  }

  private void handleConfirmResponse(BalanceCheckResponse2 response) {
    getView().hideLoading();
    String code = response.getCode();
    // Same handling as in TransferConfirmPresenter: "00" resets sync, stores a non-empty balance
    // in TransactionState and shows success. "03" dismisses the view at 4 or more pending;
    // otherwise it stops sync and shows the code.
    if (code.equals("00")) {
      sessionStore.resetSync();
      String remaining = response.getBalance();
      if (!TextUtils.isEmpty(remaining)) {
        TransactionState.getInstance().setAmount(remaining);
      }
      getView().showSuccess();
    } else {
      if ("03".equals(code)) {
        if (sessionStore.getPendingCount() >= 4) {
          getView().dismiss();
        } else {
          sessionStore.stopSync();
          getView().showInfo(code);
        }
      } else {
        getView().showInfo(code);
      }
    }
  }
}
