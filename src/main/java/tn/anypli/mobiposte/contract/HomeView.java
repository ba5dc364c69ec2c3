/*
 * View callbacks that show statement entries, or report failure either as a string code or as an
 * ErrorType.
 */
package tn.anypli.mobiposte.contract;

import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.response.statement.StatementEntry;

import java.util.List;

public interface HomeView extends BaseView {

    void showHistory(List<StatementEntry> entries);

    void showErrorCode(String code);

    void showError(ErrorType errorType);

}
