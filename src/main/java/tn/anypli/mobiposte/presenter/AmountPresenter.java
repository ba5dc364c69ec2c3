/*
 * Drives an amount-entry screen with two payment paths that both end in showPaymentStatus. On the
 * manual path, validateAndPay checks the amount and the mobile number, then requestPayment calls
 * fetchPrice. On the scan path, onQrScanned stores a decrypted code and defers submitPayment,
 * which calls fetchStock, until onResume. Both requests run on the I/O scheduler, deliver on the
 * main scheduler and are held in disposables. The shared fields formattedAmount and isConfirming
 * carry state from a request to its response, so the view that opens depends on which path ran
 * last.
 */
package tn.anypli.mobiposte.presenter;

import android.text.TextUtils;

import java.util.Locale;

import javax.inject.Inject;

import tn.anypli.mobiposte.contract.ContactsPresenter;
import tn.anypli.mobiposte.contract.ContactsView;
import tn.anypli.mobiposte.data.LimitsResponse;
import tn.anypli.mobiposte.data.TransactionLimits;
import tn.anypli.mobiposte.repository.ProductApi;
import tn.anypli.mobiposte.util.AppUtils;
import tn.mobipost.R;

/**
 * Presenter responsible for mobile recharge API request(s).
 */
public class AmountPresenter<V extends ContactsView> extends BasePresenter<V> implements ContactsPresenter<V> {
  private ProductApi useCase;

  /**
   * Decrypted scan content; it is set to "" when decryption yields nothing, which makes
   * submitPayment show a message instead of calling the API.
   */
  private String qrCode;
  /**
   * Amount with exactly three decimals, e.g. "12.500"; formatAmount and requestPayment write it,
   * and submitPayment and both confirmation views read it.
   */
  private String formattedAmount;
  /**
   * Selects which confirmation view showPaymentStatus opens: true after submitPayment, false after
   * requestPayment.
   */
  private boolean isConfirming = false;
  /**
   * Number sent with the last fetchPrice request, shown again by showConfirmation when the
   * response arrives.
   */
  private String mobileNumber;
  /**
   * Set by onQrScanned and cleared by onResume, so one scan triggers exactly one submitPayment on
   * the next resume.
   */
  private boolean pendingQrScan;

  @Inject
  public AmountPresenter(ProductApi productApi) {
    useCase = productApi;
  }

  /**
   * Requires formattedAmount to be set beforehand by formatAmount or requestPayment; calling
   * replace on a null value would throw NullPointerException.
   */
  private void submitPayment() {
    isConfirming = true;

    if (!TextUtils.isEmpty(qrCode)) {
      getView().showLoading();

      // Removing the dot turns the three-decimal text into whole thousandths, e.g. "12.500"
      // becomes "12500".
      disposables.add(
          useCase.
              fetchStock(formattedAmount.replace(".", ""), qrCode,
                  AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion())
              .subscribeOn(getIoScheduler())
              .observeOn(getMainScheduler())
              .subscribe(this::onPaymentResponse, this::onPaymentError));
    } else {
      getView().showMessageId(R.string.verify_qr_code);
    }
  }

  /**
   * Passes the fetchPrice response to the shared status handler; isConfirming is false on this
   * path, so a "00" status opens showConfirmation.
   */
  private void onTransferData(TransactionLimits data) {
    showPaymentStatus(data.getReturnCode(), data.getToken()
        , data.getTax(), data.getMessage(), data.getMinAmount(), data.getMaxAmount());
  }

  /**
   * Skips all view work when getView() returns null, so a failure that arrives with no view
   * attached has no effect.
   */
  private void onPaymentError(Throwable throwable) {
    if (getView() != null) {
      getView().hideLoading();
      handleError(throwable);
    }
  }

  /**
   * Stores mobile and value before the request so that showPaymentStatus can display them when the
   * response arrives.
   */
  private void requestPayment(String mobile, String value) {
    isConfirming = false;
    getView().showLoading();
    this.mobileNumber = mobile;
    formattedAmount = value;

    disposables.add(useCase
        .fetchPrice(
            String.valueOf(AppUtils.parseDinarsToMillimes(value)), mobile,
            AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion())
        .subscribeOn(getIoScheduler())
        .observeOn(getMainScheduler())
        .subscribe(this::onTransferData, this::onPaymentError));
  }

  @Override
  public void onQrScanned(String code) {
    // The flag is raised even when decoding fails; submitPayment then finds an empty code and
    // shows R.string.verify_qr_code.
    pendingQrScan = true;
    String decoded = AppUtils.DesTokenCipher.decryptWithDes(code);
    if (!TextUtils.isEmpty(decoded)) {
      qrCode = decoded;
    } else {
      qrCode = "";
    }
  }

  @Override
  public void onResume() {
    // A scan's payment runs here rather than in onQrScanned; the flag is cleared after the call so
    // later resumes do not send it again.
    if (pendingQrScan) {
      submitPayment();
      pendingQrScan = false;
    }
  }

  @Override
  public String formatAmount(String amountText) {
    // Returns "" for any text that isValidAmount rejects. Otherwise "12,5", for example, becomes
    // 12.5 and then "12.500", which is also stored in formattedAmount. Locale.ENGLISH keeps the
    // dot as the separator whatever the device locale.
    amountText = AppUtils.normalizeNumber(amountText);
    if (isValidAmount(amountText)) {
      formattedAmount = String.format(Locale.ENGLISH, "%.3f", Double.parseDouble(amountText.replace(',', '.')));
      return formattedAmount;
    }
    return "";
  }

  /**
   * Routes a response by status: "00" opens the confirmation chosen by isConfirming, "13" a client
   * data error, "30" an interval message, and any other status is shown as it is.
   */
  private void showPaymentStatus(String status, String token
      , String comm, String message, String minAmount, String maxAmount) {
    if (getView() == null) {
      return;
    }
    getView().hideLoading();
    if ("00".equals(status)) {
      if (isConfirming) {
        getView().showScanConfirmation(token, formattedAmount, comm);
      } else {
        getView().showConfirmation(token, mobileNumber, formattedAmount, comm);
      }
    } else if (status.equals("13")) {
      getView().showClientDataError();
    } else if (status.equals("30")) {

      // Limits are divided by 1000 with integer division, e.g. maxAmount "30500" gives "30". Both
      // must parse as int or Integer.valueOf throws NumberFormatException. The max is passed
      // before the min.
      getView().showIntervalExceeded(message, String.valueOf(Integer.valueOf(maxAmount) / 1000), String.valueOf(Integer.valueOf(minAmount) / 1000));

    } else {
      getView().showInfo(status);
    }
  }

  /**
   * Accepts a positive number with at most one comma and at most one dot. For example, "0.0001"
   * parses to a nonzero value but starts with 0 and its first three decimals are "000", so it is
   * rejected; "0.5" passes.
   */
  private boolean isValidAmount(String text) {
    if (TextUtils.isEmpty(text)) {
      return false;
    }
    //Check if last code is a ,
    char comma = ',';
    if (text.charAt(text.length()-1) == comma || text.charAt(text.length()-1) == comma) {
      return false;
    }
    //Check for more that one , or .
    int commaCount = text.replaceAll("[^,]", "").length();
    int dotCount = text.replaceAll("[^.]", "").length();
    if (dotCount > 1) return false;
    if (commaCount > 1) return false;
    //Parse as double
    double parsed;
    try {
      parsed = Double.parseDouble(text.replace(',', '.'));
      // Zero is rejected here, so "0", "0,0" and "0.000" never reach the later checks.
      if (parsed == 0.0d) return false;
    } catch (NumberFormatException e) {
      return false;
    }
    //Check for 0 at the begin OR after the decimas
    if (text.charAt(0) == '0') {
      String normalized = text.replace(',', '.');
      int separatorIndex = normalized.indexOf('.');
      String decimals = separatorIndex >= 0 ? normalized.substring(separatorIndex) : "";
      String thirdDecimal = decimals.length() >= 4 ? decimals.substring(1, 4) : decimals;
      if (thirdDecimal.equals("000")) {
        return false;
      }
    }
    //Negative values check
    if (parsed < 0.0d) {
      return false;
    }
    return true;
  }

  /**
   * Checks run in this order: amount first (error 3), then an empty number (error 0), then a
   * trimmed number shorter than 8 characters (error 1). Only when all pass is the amount formatted
   * to three decimals and sent.
   */
  @Override
  public void validateAndPay(String value, String amountText) {
    amountText = AppUtils.normalizeNumber(amountText);
    if (isValidAmount(amountText)) {
      if (!TextUtils.isEmpty(value)) {
        if (value.trim().length() < 8) {
          getView().showFieldError(1, null);
        } else {
          String formatValue = String.format(Locale.ENGLISH, "%.3f", Double.parseDouble(amountText.replace(',', '.')));
          requestPayment(value, formatValue);
        }
      } else {
        getView().showFieldError(0, null);
      }
    } else {
      getView().showFieldError(3, null);
    }
  }

  /**
   * Passes the fetchStock response to the shared handler; isConfirming is true on this path, so a
   * "00" status opens showScanConfirmation.
   */
  private void onPaymentResponse(LimitsResponse data) {
    showPaymentStatus(data.getReturnCode(), data.getToken()
        , data.getTax(), data.getMessage(), data.getMinAmount(), data.getMaxAmount());
  }
}
