/*
 * Presenter contract that submits a transaction by a transfer type string.
 */
package tn.anypli.mobiposte.contract;

public interface ListPresenter<V extends ListView> extends MvpPresenter<V> {

    void submitTransaction(String transferType);

}
