/*
 * Drives a recipient edit form. populateFromIntent copies recipient fields from the launching
 * Intent into presenter state and asks the view to refill itself, and the view reads them back
 * through the getters. saveRecipient checks the entered values in a fixed order, packs them into a
 * PaymentSession, then adds or updates it through CartApi, depending on the flag read from the
 * Intent. Each call shows loading until its success or failure callback hides it.
 */
package tn.anypli.mobiposte.transfer;

import android.content.Intent;
import android.text.TextUtils;

import javax.inject.Inject;

import tn.anypli.mobiposte.contract.ParcelPresenter;
import tn.anypli.mobiposte.contract.ParcelView;
import tn.anypli.mobiposte.response.payment.PaymentSession;
import tn.anypli.mobiposte.presenter.BasePresenter;
import tn.anypli.mobiposte.repository.CartApi;
import tn.anypli.mobiposte.util.Logger;

public class RecipientEditPresenter<V extends ParcelView> extends BasePresenter<V> implements ParcelPresenter<V> {
    private static final String TAG = "n";

    private CartApi manager;
    /**
     * Read from the Intent: false makes saveRecipient add a new recipient, and true makes it
     * update the entry identified by id.
     */
    private boolean returnResult = false;

    private String lastName = "";
    private String firstName = "";
    private String mobile = "";
    private String address = "";
    private String postalCode = "";
    private int id = -1;

    @Inject
    public RecipientEditPresenter(CartApi manager) {
        this.manager = manager;
    }

    @Override
    public void populateFromIntent(Intent intent) {

        // A null Intent leaves every field at its default, and the view is not asked to refill.
        if (intent != null) {
            returnResult = intent.getBooleanExtra("detail_recipient_extra_return_result", returnResult);
            id = intent.getIntExtra("detail_recipient_extra_id",
                    id);
            // getStringExtra yields null for a missing key, so an absent extra replaces the
            // empty-string default and the matching getter then returns null.
            lastName = intent.getStringExtra("detail_recipient_extra_last_name");
            firstName = intent.getStringExtra("detail_recipient_extra_first_name");
            mobile = intent.getStringExtra("detail_recipient_extra_mobile");
            address = intent.getStringExtra("detail_recipient_extra_address");
            postalCode = intent.getStringExtra("detail_recipient_extra_postal_code");

            getView().populateFields();
        }

    }

    @Override
    public void saveRecipient(String lastName, String firstName, String mobile, String address, String postalCode) {
        // the number passed to the view identifies which field failed validation
        if (TextUtils.isEmpty(lastName)) {
            getView().showFieldError(0);
            return;
        }
        if (TextUtils.isEmpty(firstName)) {
            getView().showFieldError(1);
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            getView().showFieldError(2);
            return;
        }
        // Spaces are trimmed before counting, so "1234567 " gives 7 and fails with code 3; null or
        // "" was already caught just above.
        if (mobile.trim().length() < 8) {
            getView().showFieldError(3);
            return;
        }
        if (TextUtils.isEmpty(address)) {
            getView().showFieldError(4);
            return;
        }
        if (TextUtils.isEmpty(postalCode)) {
            getView().showFieldError(5);
            return;
        }
        // Unlike the mobile check, this length is not trimmed, so "123" fails with 6 but "123 "
        // passes.
        if (postalCode.length() < 4) {
            getView().showFieldError(6);
            return;
        }

        // Values go in as the setters show: last name into phone number, first name into
        // reference, mobile into session id, address into token and postal code into OTP.
        // TransferPresenter reads them back through the matching getters.
        PaymentSession recipient = new PaymentSession();
        recipient.setPhoneNumber(lastName);
        recipient.setReference(firstName);
        recipient.setSessionId(mobile);
        recipient.setToken(address);
        recipient.setOtp(postalCode);

        if (!returnResult) {

            addRecipient(recipient);
        } else {

            // The retry count slot carries the id from the Intent so the update targets that
            // entry.
            recipient.setRetryCount(id);
            updateRecipient(recipient);
        }
    }

    private void addRecipient(PaymentSession recipient) {
        getView().showLoading();
        disposables.add(
                manager.addItem(recipient).observeOn(getMainScheduler()).subscribeOn(getIoScheduler())
                        .subscribe(this::onAddSuccess, this::onAddFailure));
    }

    private void onAddSuccess() {
        getView().hideLoading();
        getView().showAddSuccess();
    }


    private void updateRecipient(PaymentSession recipient) {
        getView().showLoading();
        disposables.add(
                manager.updateItem(recipient).observeOn(getMainScheduler()).subscribeOn(getIoScheduler())
                        .subscribe(this::onUpdateSuccess, this::onUpdateFailure));
    }

    private void onUpdateSuccess() {

        getView().hideLoading();

        getView().showUpdateSuccess();
    }

    /**
     * Failures only log and hide loading, and the view gets no error call.
     */
    private void onAddFailure(Throwable throwable) {

        getView().hideLoading();
        Logger.log(TAG, "addRecipient fail " + throwable);
    }

    private void onUpdateFailure(Throwable throwable) {

        getView().hideLoading();
        Logger.log(TAG, "updateRecipient fail " + throwable);
    }

    @Override
    public String getPostalCode() {
        return postalCode;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public String getMobile() {
        return mobile;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }
}
