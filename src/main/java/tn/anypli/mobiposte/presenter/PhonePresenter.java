/*
 * Checks a phone number typed into a report view and then gets an account id to submit a payment
 * with. submitPhone normalizes and validates the input, then calls fetchPhone. fetchPhone reuses
 * the id held in the TransactionState singleton or requests card details, and stores a returned
 * card there for later submissions. Errors hide the progress indicator; a timeout maps to the
 * server dialog and other types go to the inherited handleError.
 */
package tn.anypli.mobiposte.presenter;

import android.text.TextUtils;

import java.net.SocketTimeoutException;

import javax.inject.Inject;

import tn.anypli.mobiposte.repository.SyncApi;
import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.contract.ReportPresenter;
import tn.anypli.mobiposte.contract.ReportView;
import tn.anypli.mobiposte.data.CardResponse;
import tn.anypli.mobiposte.data.TransactionState;
import tn.anypli.mobiposte.util.AppUtils;

public class PhonePresenter<V extends ReportView>
        extends BasePresenter<V>
        implements ReportPresenter<V> {
    private SyncApi repository;

    @Inject
    public PhonePresenter(SyncApi repository) {
        this.repository = repository;
    }

    private void fetchPhone() {
        // When the shared state is valid, no request is made and no progress is shown, so a
        // repeated submission reuses the earlier account id.
        if (TransactionState.getInstance().isValid())
            getView().submitPayment(TransactionState.getInstance().getAccountId());
        else {
            getView().showProgress();
            disposables.add(repository.fetchDetails(AppUtils.getAndroidId(),
                    AppUtils.getPlatformName(),
                    AppUtils.getSdkVersion())
                    .subscribeOn(getIoScheduler())
                    .observeOn(getMainScheduler())
                    .subscribe(this::handlePhoneResult,
                            this::handlePhoneError));
        }
    }

    private void handlePhoneResult(CardResponse response) {
        getView().hideProgress();
        // An empty card string is not stored, but submitPayment is still called with it.
        if (response.getReturnCode().equals("00")) {
            String card = response.getCard();
            if (!TextUtils.isEmpty(card))
                TransactionState.getInstance().setAccountId(card);
            getView().submitPayment(card);
        } else getView().showErrorCode(response.getReturnCode());
    }

    @Override
    public void submitPhone(String phone) {
        phone = AppUtils.normalizeNumber(phone);

        // Error 0 means nothing was left after normalization, and error 1 means
        // AppUtils.isValidAmount rejected the value. Only input that passes both checks reaches
        // the network.
        if (TextUtils.isEmpty(phone)) getView().showAmountError(0);
        else if (!AppUtils.isValidAmount(phone)) getView().showAmountError(1);
        else
            fetchPhone();
    }

    private void handlePhoneError(Throwable t) {
        getView().hideProgress();
        // A timeout is caught here before handleError, which would show the TIMEOUT dialog for it;
        // this presenter shows SERVER instead.
        if (t instanceof SocketTimeoutException)
            getView().showDialog(ErrorType.SERVER);
        else
            handleError(t);
    }
}
