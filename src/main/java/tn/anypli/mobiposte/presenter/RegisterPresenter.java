/*
 * Validates a client id and two PIN entries, then sends the id and PIN through ServiceApi and
 * reports the result code. Field problems are reported through showProgress with one numeric code
 * per problem; the network call shows the plain progress indicator, runs on the IO scheduler and
 * delivers on the main scheduler.
 */
package tn.anypli.mobiposte.presenter;

import android.text.TextUtils;

import java.net.SocketTimeoutException;

import javax.inject.Inject;

import tn.anypli.mobiposte.repository.ServiceApi;
import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.contract.ProfileEditPresenter;
import tn.anypli.mobiposte.contract.ProgressView;
import tn.anypli.mobiposte.util.AppUtils;

public class RegisterPresenter<V extends ProgressView> extends BasePresenter<V> implements ProfileEditPresenter<V> {

    private ServiceApi userRepository;

    @Inject
    public RegisterPresenter(ServiceApi userRepository) {
        this.userRepository = userRepository;
    }

    private void onRequestError(Throwable throwable) {

        getView().hideProgress();
        // A timeout is shown as a SERVER dialog; every other failure goes to the inherited
        // handleError.
        if (throwable instanceof SocketTimeoutException) {
            getView().showDialog(ErrorType.SERVER);
        } else {
            handleError(throwable);
        }
    }

    private void register(String clientId, String previousPin) {

        getView().showProgress();
        disposables.add(userRepository.fetchHistory(clientId, previousPin, AppUtils.getAndroidId
                (), AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                .subscribeOn(getIoScheduler())
		.observeOn(getMainScheduler())
                .subscribe(result -> {
                    this.onRegisterResult(result);
                }, error -> onRequestError(error)));
    }

    private void onRegisterResult(String result) {
        getView().hideProgress();
        // Only "00" triggers refresh; any other code string is passed to showInfo.
        if (result.equals("00")) {
            getView().refresh();
        } else {
            getView().showInfo(result);
        }
    }

    @Override
    public void validateAndRegister(String clientId, String previousPin, String nextPin) {
        // Emptiness is checked first and ends the call: with id "12", first PIN empty and second
        // PIN "1234", only code 0x02 is reported, not the short id.
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(previousPin) || TextUtils.isEmpty(nextPin)) {
            if(TextUtils.isEmpty(clientId)){
                getView().showProgress(0x00);
            }
            if(TextUtils.isEmpty(previousPin)){
                getView().showProgress(0x02);
            }
            if(TextUtils.isEmpty(nextPin)){
                getView().showProgress(0x03);
            }

            return;
        }

        // Each field needs at least 4 characters; the two PINs must then be equal, otherwise code
        // 0x06 is reported and nothing is sent.
        if (clientId.length() >= 4 && previousPin.length() >= 4 && nextPin.length() >= 4) {
            if (!previousPin.equals(nextPin)) {
                getView().showProgress(0x06);
                return;
            }
            // Only previousPin is sent, which equals nextPin at this point.
            register(clientId, previousPin);
        } else {
            // All short fields are reported together, so one call can emit up to three codes.
            if(clientId.length() < 4){
                getView().showProgress(0x01);
            }
            if(previousPin.length() < 4){
                getView().showProgress(0x05);
            }
            if(nextPin.length() < 4){
                getView().showProgress(0x04);
            }
        }
    }
}
