/*
 * Callback for a confirmation step that ends as confirmed, confirmed with a message text, or
 * dismissed.
 */
package tn.anypli.mobiposte.callback;

public interface ConfirmationListener {
    void onConfirmed();
    void onConfirmedWithMessage(String message);
    void onDismissed();
}
