/*
 * View callbacks that list DueItem deadlines with a sender name, validate an amount against a
 * deadline using a resource id, and report success or errors.
 */
package tn.anypli.mobiposte.contract;

import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.data.DueItem;

import java.util.List;

public interface OrderView extends BaseView {

    void showError(ErrorType errorType);

    void showDeadlines(List<DueItem> deadlines, String senderName);

    void showErrorCode(String errorCode);

    void validateAmount(int resource, double amount, DueItem deadline);

    void showSuccess();
}
