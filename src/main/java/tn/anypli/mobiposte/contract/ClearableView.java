/*
 * View callbacks for code verification: success, an input error, attempts exceeded, or a string
 * error code.
 */
package tn.anypli.mobiposte.contract;

public interface ClearableView extends BaseView {

    void onVerified();

    void showInputError(int error);

    void showAttemptsExceeded();

    void showVerifyError(String code);
}
