/*
 * Presenter contract that loads a balance, with an onResume hook, bound to MainScreenView views.
 */
package tn.anypli.mobiposte.contract;

public interface ResumableView<V extends MainScreenView> extends MvpPresenter<V> {
    void hideLoading();

    void loadBalance();

    void onResume();
}
