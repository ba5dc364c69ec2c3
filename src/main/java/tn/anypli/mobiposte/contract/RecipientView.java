/*
 * View callbacks that show a recipient name, a list of ImfProvider recipients or an error;
 * HistoryView2 presenters target it.
 */
package tn.anypli.mobiposte.contract;

import java.util.List;

import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.data.ImfProvider;

public interface RecipientView extends BaseView {
    void showRecipientName(String fullName);

    void showRecipients(List<ImfProvider> recipients);

    void showRecipient(ErrorType errorType);
}
