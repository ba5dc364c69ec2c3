/*
 * Presenter contract bound to InvoiceView2 views, covering progress, totals, failures, clearing
 * fields and an onResume hook.
 */
package tn.anypli.mobiposte.contract;

public interface HomeView2<V extends InvoiceView2> extends MvpPresenter<V> {
    void showTotal(String s);

    void showProgress();

    void hideProgress();

    void showFailure(String error);

    void onResume();

    void clearFields();

    void showBackButton();
}
