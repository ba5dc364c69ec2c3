/*
 * Presenter contract that submits a phone number string.
 */
package tn.anypli.mobiposte.contract;

public interface ReportPresenter<V extends ReportView> extends MvpPresenter<V> {

    void submitPhone(String phone);

}
