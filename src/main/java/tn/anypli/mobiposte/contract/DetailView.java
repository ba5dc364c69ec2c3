/*
 * View callbacks for PIN entry: an integer-coded password error or login success.
 */
package tn.anypli.mobiposte.contract;

public interface DetailView extends BaseView {

    void showPasswordError(int error);

    void onLoginSuccess();
}
