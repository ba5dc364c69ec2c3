/*
 * View callbacks that list MessageBundle accounts and show balances, errors and a confirmation of
 * amount, account and description; HomeView2 presenters target it.
 */
package tn.anypli.mobiposte.contract;

import java.util.List;

import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.data.model.MessageBundle;

public interface InvoiceView2 extends BaseView {
    void showAccounts(List<MessageBundle> selectionArgs);

    void showTitle3(String s);

    void showBalance(ErrorType errorType);

    void showMessage(String s);

    void showListError(ErrorType errorType);

    void showConfirmation(String amountEntered,String selectedAccount,String expenseDescription);
}
