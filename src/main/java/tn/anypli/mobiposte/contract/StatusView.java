/*
 * View callbacks for startup: delayed display, provider install, navigation, update prompts and
 * exiting the app.
 */
package tn.anypli.mobiposte.contract;

public interface StatusView extends BaseView {

    void showAfterDelay(long delay);

    void installProvider();

    void navigateToWelcome();

    void showForcedUpdateDialog();

    void exitApp();

    void navigateToConnection();

    void showUpdateSnackBar();
}
