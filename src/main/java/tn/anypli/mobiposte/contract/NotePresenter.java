/*
 * Presenter contract that takes a PIN string to submit.
 */
package tn.anypli.mobiposte.contract;

public interface NotePresenter<V extends NoteView> extends MvpPresenter<V> {

    void submitPin(String pin);

}
