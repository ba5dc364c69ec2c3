/*
 * Base view contract that every view interface declared here extends, covering messages by
 * resource id or text, dialogs for an ErrorType, progress and loading indicators, dismissal, field
 * clearing and error codes.
 */
package tn.anypli.mobiposte.contract;

import tn.anypli.mobiposte.callback.ErrorType;

public interface BaseView {

    void showMessageId(int messageId);

    void showInfo(String info);

    void showWarning(String warning);

    void showError(String error);

    void showTitle(String title);

    void showToastId(int resId);

    void showDialog(ErrorType errorType);

    void showProgress();

    void hideProgress();

    void dismiss();

    void clearFields();

    void showLoading();

    void hideLoading();

    void showErrorCode(String code);
}
