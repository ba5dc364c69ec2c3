/*
 * Presenter contract that submits a code and can clear its input.
 */
package tn.anypli.mobiposte.contract;

public interface ClearablePresenter<V extends ClearableView> extends MvpPresenter<V> {

    void submitCode(String code);

    void clear();
}
