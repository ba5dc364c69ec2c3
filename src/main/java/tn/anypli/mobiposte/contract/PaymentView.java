/*
 * View callbacks for registration: field errors, received CardInfo, a registered account, or a
 * failed request.
 */
package tn.anypli.mobiposte.contract;

import tn.anypli.mobiposte.data.CardInfo;

public interface PaymentView extends BaseView {

    void showFieldError(int errorType);

    void onAuthenticationReceived(CardInfo authentication);

    void onAccountRegistered();

    void onRequestFailed();
}
