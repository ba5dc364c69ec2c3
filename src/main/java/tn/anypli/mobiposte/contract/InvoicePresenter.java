/*
 * Presenter contract that submits a reference key string.
 */
package tn.anypli.mobiposte.contract;

public interface InvoicePresenter<V extends InvoiceView> extends MvpPresenter<V> {

    void submitReference(String key);

}
