/*
 * Confirms a payment in one of two modes fixed by onCreate: with an ImfProvider from the bundle,
 * or with a DueItem and its amount. confirmAmount picks the matching TransactionRepository call,
 * and both calls send their response to handleConfirmResponse. That handler updates SyncApi and
 * the shared TransactionState before telling the view. Requests run on the I/O scheduler, report
 * on the main scheduler and are held in disposables.
 */
package tn.anypli.mobiposte.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import javax.inject.Inject;

import tn.anypli.mobiposte.api.impl.TransactionRepository;
import tn.anypli.mobiposte.contract.TrackingPresenter;
import tn.anypli.mobiposte.contract.TrackingView;
import tn.anypli.mobiposte.data.BalanceCheckResponse2;
import tn.anypli.mobiposte.data.DueItem;
import tn.anypli.mobiposte.data.ImfProvider;
import tn.anypli.mobiposte.data.TransactionState;
import tn.anypli.mobiposte.repository.SyncApi;
import tn.anypli.mobiposte.util.AppUtils;

/**
 * Presenter responsible for transaction API request(s).
 */
public class TransferConfirmPresenter<V extends TrackingView> extends BasePresenter<V> implements TrackingPresenter<V> {
  private TransactionRepository transferUseCase;
  /**
   * Set only in the ImfProvider mode; hasTransferRequest reports its presence and confirmAmount
   * branches on it.
   */
  private ImfProvider transferRequest;
  /**
   * Set only when the bundle has no "imf" key; submitWithType and the type choice in confirmAmount
   * require it.
   */
  private DueItem deadlineInfo;
  /**
   * Read from the bundle only in the DueItem mode; getAmount returns 0.0 otherwise.
   */
  private double amount;
  private SyncApi sessionStore;

  @Inject
  public TransferConfirmPresenter(TransactionRepository transactionRepository, SyncApi syncApi) {
    transferUseCase = transactionRepository;
    sessionStore = syncApi;
  }

  @Override
  public void confirmAmount(double amount, String serialNumberCode) {
    getView().showLoading();

    // The amount parameter shadows the field, so the value sent is always the caller's argument.
    if (hasTransferRequest()) {
      submitWithoutDeadline(amount, serialNumberCode);
    } else {
      // Uses an exact double comparison: with a due amount of "50.000", entering 50.0 sends "T"
      // and 20.0 sends "P". The due amount must parse, or Double.parseDouble throws.
      String paymentType =
          amount == Double.parseDouble(deadlineInfo.getAmount()) ? "T" : "P";
      submitWithType(amount, serialNumberCode, paymentType);
    }
  }

  @Override
  public void onAmountEntered(String text) {
    if (!TextUtils.isEmpty(text)) {
      // Codes sent to the view are 0 for a valid amount, 2 for one that AppUtils.isValidAmount
      // rejects, and 1 for empty input, which is passed through without normalizing.
      text = AppUtils.normalizeNumber(text);
      if (AppUtils.isValidAmount(text)) {
        getView().onAmountError(0, text);
      } else {
        getView().onAmountError(2, text);
      }
    } else {
      getView().onAmountError(1, text);
    }
  }

  @Override
  public double getAmount() {
    return amount;
  }

  @Override
  public boolean hasTransferRequest() {
    return transferRequest != null;
  }

  @Override
  public void onCreate(Bundle bundle) {
    // The bundle must be non-null; the "imf" key decides the mode for the whole screen.
    if (bundle.containsKey("imf")) {
      transferRequest = (ImfProvider) bundle.getSerializable("imf");
    } else {
      amount = bundle.getDouble("amount");
      deadlineInfo = (DueItem) bundle.getSerializable("deadline");
    }
  }

  private void submitWithType(double amount, String serialNumberCode, String paymentType) {
    // The DueItem's getImfId value goes in the echeanceId slot, and its getEcheanceId and
    // getDueDate values go last.
    String echeanceId = deadlineInfo.getImfId();
    disposables.add(
        transferUseCase.submitCard(serialNumberCode, echeanceId, paymentType, amount,
            AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion(),
            deadlineInfo.getEcheanceId(), deadlineInfo.getDueDate())
            .subscribeOn(getIoScheduler())
            .observeOn(getMainScheduler())
            .subscribe(this::handleConfirmResponse, this::showConfirmError));
  }

  private void submitWithoutDeadline(double amount, String serialNumberCode) {
    // This mode always sends type "P" and passes the ImfProvider id as text.
    String paymentType = "P";
    disposables.add(
        transferUseCase
            .submitTransactionShort(
                serialNumberCode,
                String.valueOf(transferRequest.getImfId()),
                paymentType,
                amount,
                AppUtils.getAndroidId(),
                AppUtils.getPlatformName(),
                AppUtils.getSdkVersion())
            .subscribeOn(getIoScheduler())
            .observeOn(getMainScheduler())
            .subscribe(this::handleConfirmResponse, this::showConfirmError));
  }

  private void handleConfirmResponse(BalanceCheckResponse2 response) {
    getView().hideLoading();
    String code = response.getCode();
    // On "00" the sync state is reset, a non-empty balance replaces the one in the shared
    // TransactionState, and success is shown. On "03" the view is dismissed once SyncApi reports 4
    // or more pending; otherwise sync is stopped and the code shown. Any other code is only shown.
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

  private void showConfirmError(Throwable throwable) {
    getView().hideLoading();
    handleError(throwable);
  }
}
