/*
 * View callbacks for a flow with loading, success, error, retry and cancel states, targeted by
 * PaymentView2 presenters.
 */
package tn.anypli.mobiposte.contract;

public interface CardView extends BaseView {
    void showSuccess();
    void setLoading(boolean isLoading);
    boolean isActive();
    void showMessage(String message);
    void showDisclaimer();
    void showError();
    void hideKeyboard();
    void showRetry();
    void showCancel();
    void hideRetry();


    void showLoginScreen();
}
