/*
 * View callbacks reporting a confirmation value, success, or an integer error code.
 */
package tn.anypli.mobiposte.contract;

public interface AddressView extends BaseView {

    void showConfirmation(int value);

    void showSuccess();

    void showRefillError(int error);
}
