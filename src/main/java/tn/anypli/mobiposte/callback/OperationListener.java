/*
 * Callback for an operation's outcome: success, success with a message, failure or cancel.
 */
package tn.anypli.mobiposte.callback;

public interface OperationListener {
    void onSuccess();
    void onSuccessWithMessage(String message);
    void onFailure();
    void onCancel();
}
