package tn.anypli.mobiposte.contract;

/**
 * History view. The summary and details are passed as preformatted strings.
 */
public interface HistoryView extends BaseView {

    void showErrors(int errorFlags);

    void showSummary(String number, String label, String compare);

    void showDetails(String price, String monthlyPrice, String yearlyPrice, String daysCount, String totalPrice, String month);
}
