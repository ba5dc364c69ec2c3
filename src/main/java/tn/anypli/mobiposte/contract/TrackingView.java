/*
 * View callbacks for an amount error together with the entered text, or for success.
 */
package tn.anypli.mobiposte.contract;

public interface TrackingView extends BaseView {

    void onAmountError(int error, String amount);

    void showSuccess();
}
