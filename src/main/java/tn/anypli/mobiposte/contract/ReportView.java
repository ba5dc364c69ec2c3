/*
 * View callbacks for an integer-coded amount error or a payment submitted by reference.
 */
package tn.anypli.mobiposte.contract;

public interface ReportView extends BaseView {

    void showAmountError(int code);

    void submitPayment(String ref);
}
