/*
 * Receives nav-bar clicks through callbacks whose defaults pass the listener itself to a
 * FormActions static method, so an implementer overrides only the clicks it handles.
 */
package tn.anypli.mobiposte.callback;

/**
 * Clicks of CustomNavBar: the four items, and the toggle (onHome with the full layout, onToggle
 * with the reduced one). Every method defaults to its FormActions no-op.
 */
public interface NavBarListener {
    default void onChat() { FormActions.onFormOpened(this); }
    default void onJournal() { FormActions.onFormClosed(this); }
    default void onPayment() { FormActions.onFormSubmitted(this); }
    default void onTransfer() { FormActions.onFormCleared(this); }
    default void onHome() { FormActions.onFormReset(this); }
    default void onToggle() { FormActions.onFormValidated(this); }
}
