/*
 * Six static form-lifecycle hooks, each taking the NavBarListener view concerned; all bodies are
 * empty, so a call changes nothing and the argument, even null, is never read.
 */
package tn.anypli.mobiposte.callback;

// No-op default handlers for NavBarListener
public final class FormActions {
    public static void onFormOpened(NavBarListener view) {
    }

    public static void onFormClosed(NavBarListener view) {
    }

    public static void onFormSubmitted(NavBarListener view) {
    }

    public static void onFormReset(NavBarListener view) {
    }

    public static void onFormValidated(NavBarListener view) {
    }

    public static void onFormCleared(NavBarListener view) {
    }
}
