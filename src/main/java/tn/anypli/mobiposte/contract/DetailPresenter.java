/*
 * Presenter contract that accepts a PIN string for submission.
 */
package tn.anypli.mobiposte.contract;

public interface DetailPresenter<V extends DetailView> extends MvpPresenter<V> {

    void submitPin(String pin);
}
