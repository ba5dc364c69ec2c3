/*
 * Checks a transfer form field by field and, once every field passes, converts the amount and
 * sends the request through RecipientApi. Each failed check sends its own index to
 * setSelectedIndex, and the first failing check in order decides which one. The response handler
 * either stores and shows the returned balance and clears the form, or reports the return code,
 * with code "03" weighed against the SyncApi pending count.
 */
package tn.anypli.mobiposte.presenter;

import android.text.TextUtils;

import java.util.Locale;

import javax.inject.Inject;

import tn.anypli.mobiposte.contract.ClearableView2;
import tn.anypli.mobiposte.contract.TransferView;
import tn.anypli.mobiposte.data.BalanceCheckResponse;
import tn.anypli.mobiposte.data.TransactionState;
import tn.anypli.mobiposte.repository.RecipientApi;
import tn.anypli.mobiposte.repository.SyncApi;
import tn.anypli.mobiposte.util.AppUtils;

public class PaymentPresenter<V extends ClearableView2> extends BasePresenter<V> implements TransferView<V> {

    private RecipientApi paymentApi;
    private SyncApi preferences;

    @Inject
    public PaymentPresenter(RecipientApi paymentApi, SyncApi preferences) {
        this.paymentApi = paymentApi;
        this.preferences = preferences;
    }

    private void submitPayment(String reference, String cardNumber, String amount, String code, String holderName) {
        getView().showLoading();
        disposables.add(
                paymentApi.fetchRecipients(code, cardNumber, holderName, reference, amount, AppUtils.getAndroidId(),
                        AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                        .subscribeOn(getIoScheduler())
                        .observeOn(getMainScheduler())
                        .subscribe(r -> onPaymentResponse(r), e -> onPaymentError(e)));
    }

    @Override // TransferView
    public void showTransferSummary(boolean ctrlInput, boolean errorOccured, String recipientAccount,
                                    String mobileNumber, String amount, String cardHolder, String code) {
        // The indices don't follow the check order: an empty amount gives 5 and is tested before
        // an empty holder name, which gives 4. After trimming, the mobile number needs at least 16
        // characters, the holder name 2 and the code 4.
        if (ctrlInput) {
            getView().setSelectedIndex(0);
        } else if (errorOccured || recipientAccount == null) {
            getView().setSelectedIndex(1);
        } else if (TextUtils.isEmpty(mobileNumber)) {
            getView().setSelectedIndex(2);
        } else if (mobileNumber.trim().length() < 16) {
            getView().setSelectedIndex(3);
        } else if (TextUtils.isEmpty(amount)) {
            getView().setSelectedIndex(5);
        } else if (!AppUtils.isValidAmount(AppUtils.normalizeNumber(amount))) {
            getView().setSelectedIndex(9);
        } else if (TextUtils.isEmpty(cardHolder)) {
            getView().setSelectedIndex(4);
        } else if (cardHolder.trim().length() < 2) {
            getView().setSelectedIndex(8);
        } else if (TextUtils.isEmpty(code)) {
            getView().setSelectedIndex(6);
        } else if (code.trim().length() < 4) {
            getView().setSelectedIndex(7);
        } else {
            // A comma decimal becomes a point, and Locale.ENGLISH keeps a point in the formatted
            // text whatever the device locale, so a normalized "12,5" becomes 12.5 and is
            // formatted as "12.500" before parseDinarsToMillimes.
            double brutAmount = Double.parseDouble(AppUtils.normalizeNumber(amount).replace(',', '.'));
            amount = String.valueOf(AppUtils.parseDinarsToMillimes(String.format(Locale.ENGLISH, "%.3f", brutAmount)));
            // The recipient account goes in as the reference and the mobile number as the card
            // number; submitPayment hands them to fetchRecipients in that method's own order, with
            // code first.
            submitPayment(recipientAccount, mobileNumber, amount, code, cardHolder.toUpperCase());
        }
    }

    private void onPaymentError(Throwable e) {
        getView().hideLoading();
        handleError(e);
    }

    private void onPaymentResponse(BalanceCheckResponse r) {
        getView().hideLoading();
        if (r.getReturnCode().equals("00")) {
            // On success the balance is shown even when empty, but only a non-empty one is written
            // into the shared TransactionState.
            preferences.resetSync();
            String balance = r.getBalance();
            getView().setQuery(balance);
            if (!TextUtils.isEmpty(balance))
                TransactionState.getInstance().setAmount(balance);

            getView().clear();

            return;
        }
        if ("03".equals(r.getReturnCode())) {
            // For "03", a pending count of 4 or more shows the too-many-attempts screen without
            // calling stopSync; below that, stopSync runs and the code is shown.
            if (preferences.getPendingCount() >= 4) {
                getView().showTooManyAttempts();
            }

            else {
                preferences.stopSync();
                getView().showErrorCode(r.getReturnCode());
            }
        }

        else
            getView().showErrorCode(r.getReturnCode());
    }
}
