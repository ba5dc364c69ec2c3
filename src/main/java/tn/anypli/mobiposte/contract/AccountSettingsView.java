/*
 * View callbacks for a screen that lists Message history, with empty, warning, error and detail
 * states; DetailView2 presenters are bound to it.
 */
package tn.anypli.mobiposte.contract;

import java.util.List;

import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.data.model.Message;

public interface AccountSettingsView extends BaseView {
    void navigateHome();

    void showHeading(String recipient1);

    void showEmptyState();

    void showList(List<Message> history);

    void showWarningMessage(String error);

    void showError(ErrorType errorType);

    void showDetails(String type, String amount, String date);

    void showNotice(String message);

    void hideList();



}
