/*
 * Decides where a scanned QR code leads from a menu view. onQrScanned parses the code with
 * AppUtils.parseQrPayload and records whether it parsed and whether it carries a transaction
 * amount. onResume then opens the summary for a code with an amount, or the add-amount screen
 * otherwise, once per parseable scan. getSelectedItem returns the repository's user id.
 */
package tn.anypli.mobiposte.presenter;

import javax.inject.Inject;

import qr.tag.PushPaymentData;

import tn.anypli.mobiposte.repository.AccountApi;
import tn.anypli.mobiposte.contract.MenuPresenter;
import tn.anypli.mobiposte.contract.MenuView;
import tn.anypli.mobiposte.util.AppUtils;
import tn.mobipost.R;

public class QrScanPresenter2<V extends MenuView> extends BasePresenter<V> implements MenuPresenter<V> {

    private AccountApi repository;

    private String qrCode;

    /**
     * Set by a parseable scan and cleared after onResume acts, so each scan opens at most one
     * screen.
     */
    private boolean pendingCheck = false;

    private boolean valid;

    @Inject
    public QrScanPresenter2(AccountApi repository) {
        this.repository = repository;
    }

    private void showScanResult() {
        // A payload with an amount opens openSummary with the raw code; one without an amount
        // opens openAddAmount with it.
        if (valid)
            getView().openSummary(qrCode);
        else
            getView().openAddAmount(qrCode);
    }

    /**
     * valid is reset on every scan and becomes true only when the parsed payload's transaction amount is
     * non-null. A code that does not parse shows verify_qr_code and leaves nothing pending.
     */
    @Override
    public void onQrScanned(String qr) {
        valid = false;
        this.qrCode = qr;

        PushPaymentData data = AppUtils.parseQrPayload(qr);
        if(data != null) {
            pendingCheck = true;
            valid = data.getTransactionAmount() != null;
        } else {
            pendingCheck = false;
            getView().showMessageId(R.string.verify_qr_code);
        }
    }

    @Override
    public void onResume() {
        if (pendingCheck){
            showScanResult();
            pendingCheck = false;
        }
    }

    @Override
    public String getSelectedItem() {
        return repository.getUserId();
    }
}
