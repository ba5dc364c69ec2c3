/*
 * View callbacks for titled alerts, prompts and an invalid-PIN notice, used by ConnectView.
 */
package tn.anypli.mobiposte.contract;

public interface MessageView extends BaseView {
    void showAlert(String title,String message);
    void showPrompt(String title,String message);
    void showInvalidPin();
}
