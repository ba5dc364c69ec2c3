package tn.anypli.mobiposte.contract;

/**
 * Balance view. showBalance takes seven preformatted strings in declared order.
 */
public interface BalanceView extends BaseView {

    void showRecipientError(String errorFlags, String recipientName);

    void showBalance(String number, String startDate, String endDate, String days, String recipientName, String criminalCheck, String date);

    void showEmptyBalance();

    void showCriminalRecord(String criminalCheckYears, String nid, String idNumber, String lastDate);
}
