/*
 * Validates a reference key typed into an InvoiceView and looks it up through InvoiceRepository.
 * submitReference rejects an empty key with code error 0 and a key shorter than 12 characters with
 * code error 1; otherwise fetchReference sends the key with the device details. A "00" reply shows
 * the returned beneficiary, and any other code is shown as an error code.
 */
package tn.anypli.mobiposte.presenter;

import android.text.TextUtils;

import java.net.SocketTimeoutException;

import javax.inject.Inject;

import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.contract.InvoicePresenter;
import tn.anypli.mobiposte.contract.InvoiceView;
import tn.anypli.mobiposte.data.BeneficiaryResponse;
import tn.anypli.mobiposte.api.impl.InvoiceRepository;
import tn.anypli.mobiposte.util.AppUtils;

public class ReferencePresenter<V extends InvoiceView> extends BasePresenter<V>
        implements InvoicePresenter<V> {

    private InvoiceRepository referenceApi;

    @Inject
    public ReferencePresenter(InvoiceRepository referenceApi) {
        this.referenceApi = referenceApi;
    }

    private void onReferenceResponse(BeneficiaryResponse r) {
        getView().hideLoading();
        if (r.getCode().equals("00"))
            getView().showBeneficiary(r);
        else
            getView().showErrorCode(r.getCode());
    }

    private void onReferenceError(Throwable e) {
        getView().hideLoading();
        // A timeout shows a server dialog here, while every other failure goes to the inherited
        // handleError.
        if (e instanceof SocketTimeoutException)
            getView().showDialog(ErrorType.SERVER);
        else
            handleError(e);
    }

    private void fetchReference(String key) {
        getView().showLoading();
        disposables.add(
                referenceApi.fetchInvoice(AppUtils.getAndroidId(), AppUtils.getPlatformName(),
                                AppUtils.getSdkVersion(), key)
                        .subscribeOn(getIoScheduler())
                        .observeOn(getMainScheduler())
                        .subscribe(r -> onReferenceResponse(r),
                                e -> onReferenceError(e)));

    }

    @Override // InvoicePresenter
    public void submitReference(String key) {
        // A 12-character key passes; an 11-character key gives code error 1.
        if (TextUtils.isEmpty(key))
            getView().showCodeError(0);
        else if (key.length() < 12)
            getView().showCodeError(1);
        else
            fetchReference(key);
    }

}
