/*
 * Presenter contract that reports a confirm or cancel outcome as two flags.
 */
package tn.anypli.mobiposte.contract;

public interface MapMarkerPresenter<V extends MapMarkerView> extends MvpPresenter<V> {

    void showConfirmResult(boolean isConfirm, boolean isCancel);
}
