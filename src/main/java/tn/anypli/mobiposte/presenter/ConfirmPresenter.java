/*
 * Turns the two confirmation flags into a single result code, which it passes to the view.
 */
package tn.anypli.mobiposte.presenter;

import javax.inject.Inject;

import tn.anypli.mobiposte.contract.MapMarkerPresenter;
import tn.anypli.mobiposte.contract.MapMarkerView;

public class ConfirmPresenter<V extends MapMarkerView> extends BasePresenter<V> implements MapMarkerPresenter<V> {

    @Inject
    public ConfirmPresenter() {
    }

    @Override
    public void showConfirmResult(boolean isConfirm, boolean isCancel) {
        // isConfirm is checked first, so (true,true) gives 0, (false,true) gives 1 and
        // (false,false) gives 2.
        if (isConfirm) {
            getView().onValidationResult(0);
        } else if (isCancel) {
            getView().onValidationResult(1);
        } else {
            getView().onValidationResult(2);
        }
    }
}
