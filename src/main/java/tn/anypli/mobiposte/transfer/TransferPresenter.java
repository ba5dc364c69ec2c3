/*
 * Runs a money-send flow in two stages. prepareTransfer validates the amount and comment and
 * stores amount, channel, comment and recipient. For a mandate it then opens the confidential-code
 * dialog directly; for a transfer it first asks ProductApi about the recipient. confirmTransfer
 * then submits the order through CartApi with the entered code and that stored state. The submit
 * result picks success, mandate confirmation, warning, error or dismissal on the view, and it
 * resets or stops SyncApi depending on the code.
 */
package tn.anypli.mobiposte.transfer;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import tn.anypli.mobiposte.contract.ShipmentPresenter;
import tn.anypli.mobiposte.contract.ShipmentView;
import tn.anypli.mobiposte.data.TransactionLimits;
import tn.anypli.mobiposte.data.TransactionState;
import tn.anypli.mobiposte.response.payment.PaymentResponse;
import tn.anypli.mobiposte.response.payment.PaymentSession;
import tn.anypli.mobiposte.presenter.BasePresenter;
import tn.anypli.mobiposte.repository.CartApi;
import tn.anypli.mobiposte.repository.ProductApi;
import tn.anypli.mobiposte.repository.SyncApi;
import tn.anypli.mobiposte.util.AppUtils;
import tn.anypli.mobiposte.util.Logger;

public class TransferPresenter<V extends ShipmentView> extends BasePresenter<V> implements ShipmentPresenter<V> {
    private static final String TAG = "p";

    private CartApi manager;
    private SyncApi prefs;
    private ProductApi transferRepo;
    private String amount;
    /**
     * Either "transfert" or "mandat". prepareTransfer sets it, the check result may overwrite it,
     * and onTransferResult then uses it to pick the success screen.
     */
    private String transferType;
    private String channel;
    private PaymentSession recipient;
    private String comment;
    /**
     * timeUnit and category are never reassigned in this class, so every submit sends "minute" and
     * "pension".
     */
    private String timeUnit="minute";
    private String category = "pension";

    @Inject
    public TransferPresenter(CartApi manager, SyncApi prefs, ProductApi transferRepo) {
        this.manager = manager;
        this.prefs = prefs;
        this.transferRepo = transferRepo;
    }

    @Override
    public void loadRecipients() {

        disposables.add(
                manager.listItems().observeOn(getMainScheduler())
                        .subscribeOn(getIoScheduler())
                        .subscribe(this::showRecipients, this::onRecipientListFailure));
    }

    /**
     * prepareTransfer must run first, because recipient, amount, channel and comment come from
     * that call; a null recipient would throw on the first getter.
     */
    @Override
    public void confirmTransfer(String otpCode) {

        // The recipient name argument joins token and OTP, which RecipientEditPresenter fills with
        // address and postal code. The username is manager.getToken().
        submitTransfer(
                manager.getToken(),
                otpCode,
                recipient.getSessionId(),
                AppUtils.parseDinarsToMillimes(amount),
                transferType,
                category,
                channel,
                recipient.getToken() + " " + recipient.getOtp(),
                timeUnit,
                comment);
    }

    private void checkTransfer() {
        getView().showLoading();

        disposables.add(transferRepo.fetchCategory(
                recipient.getSessionId(),
                AppUtils.getAndroidId(),
                AppUtils.getPlatformName(),
                AppUtils.getSdkVersion())
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(this::onTransferChecked, this::onCheckFailure));
    }

    private void submitTransfer(String username, String passcode,
                                String destPhone,
                                double amount,
                                String transferType,
                                String category,
                                String channel,
                                String recipientName, String timeUnit, String comment) {
        getView().showLoading();

        disposables.add(
                manager.submitOrder(username, passcode, destPhone,
                        amount, transferType, category,
                        channel,
                        recipientName,
                        AppUtils.getAndroidId(),
                        AppUtils.getPlatformName(),
                        AppUtils.getSdkVersion(), timeUnit, comment)
                        .observeOn(getMainScheduler()).subscribeOn(getIoScheduler())
                        .subscribe(this::onTransferResult, this::onTransferFailure));
    }

    private void onTransferResult(PaymentResponse response) {

        getView().hideLoading();

        // Example: code "00" with balance "125.500" resets sync, stores that balance in
        // TransactionState and shows the screen for the stored transferType. An empty balance
        // leaves the stored amount untouched.
        if ("00".equals(response.getCode())) {

            prefs.resetSync();

            String balance = response.getBalance();
            if (!TextUtils.isEmpty(balance)) {

                TransactionState.getInstance().setAmount(balance);
            }

            // Success screens put reference before phone number, the reverse of the
            // confidential-code dialog text.
            if ("transfert".equals(transferType)) {

                getView().showTransferSuccess(
                        amount, String.format("%s %s", recipient.getReference(), recipient.getPhoneNumber()),
                        response.getAuthorization(),
                        response.getTax());
            } else {

                getView().showMandateConfirmation(
                        amount, String.format("%s %s", recipient.getReference(), recipient.getPhoneNumber()),
                        response.getCommission(),
                        response.getValidityDate(),
                        response.getConfidentialCode(),
                        response.getTax());
            }
        } else if ("03".equals(response.getCode())) {

            // With a pending count of 4 or more the view is dismissed; at 3 or below, sync is
            // stopped and the "03" code is shown.
            if (prefs.getPendingCount() >= 4)
                getView().dismiss();
            else {
                prefs.stopSync();
                getView().showErrorCode(response.getCode());
            }
        } else if (!TextUtils.isEmpty(response.getMessage())) {

            getView().showWarning(response.getMessage());
        } else {

            // Reached only for a code other than "00" or "03" whose message is null or empty.
            getView().showErrorCode(response.getCode());
        }
    }

    private void onTransferChecked(TransactionLimits response) {

        getView().hideLoading();

        // "00" marks the send as "transfert" and "13" switches it to "mandat" before opening the
        // code dialog, and the last flag differs between the two. Any other return code ends the
        // flow with an error.
        if ("00".equals(response.getReturnCode())) {

            transferType = "transfert";
            getView().showConfidentialCodeDialog(amount,
                    String.format("%s %s", recipient.getPhoneNumber(), recipient.getReference()),
                    true, true);
        } else if (response.getReturnCode().equals("13")) {

            transferType = "mandat";
            getView().showConfidentialCodeDialog(amount,
                    String.format("%s %s", recipient.getPhoneNumber(), recipient.getReference()),
                    true, false);
        } else {

            getView().showErrorCode(response.getReturnCode());
        }
    }

    private void onCheckFailure(Throwable throwable) {

        getView().hideLoading();
        handleError(throwable);
    }

    private void onTransferFailure(Throwable throwable) {

        getView().hideLoading();
        handleError(throwable);
    }

    private void onRecipientListFailure(Throwable throwable) {
        Logger.log(TAG, "onFailGetRecipientList fail: " + throwable);

        getView().showRecipientList(new ArrayList<>());
    }

    private void showRecipients(List<PaymentSession> recipients) {
        getView().showRecipientList(recipients);
    }

    @Override
    public void prepareTransfer(
            String amount, String comment,
            PaymentSession recipient,
            boolean isTransfer, int channel) {
        String amountStr = AppUtils.normalizeNumber(amount);

        if (!AppUtils.isValidAmount(amountStr)) {
            getView().showValidationError(1);
            return;
        }

        if (TextUtils.isEmpty(comment)) {
            getView().showValidationError(2);
            return;
        }

        if (isTransfer) {
            transferType = "transfert";
        } else {
            transferType = "mandat";
        }

        // A channel other than 0, 1 or 2 leaves this.channel at its previous value, which is null
        // on a fresh presenter.
        switch (channel) {
            case 0:
                this.channel = "sms";
                break;
            case 1:
                this.channel = "webtelegram";
                break;
            case 2:
                this.channel = "Telegram+";
                break;
        }

        // The comma becomes a dot and Locale.ENGLISH keeps a dot on output, so an amountStr of
        // "12,5" is stored as "12.500". confirmTransfer later converts this string.
        this.amount = String.format(Locale.ENGLISH,"%.3f", Double.parseDouble(amountStr.replace(',', '.')));

        this.comment = comment;

        this.recipient = recipient;

        // The mandate path skips the ProductApi check and opens the dialog with both flags false.
        if (!isTransfer) {

            getView().showConfidentialCodeDialog(this.amount,
                    String.format("%s %s", this.recipient.getPhoneNumber(), this.recipient.getReference()),
                    false, false);
        } else {

            checkTransfer();
        }
    }
}
