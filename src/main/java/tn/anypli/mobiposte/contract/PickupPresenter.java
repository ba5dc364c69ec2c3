/*
 * Presenter contract that adds only creation from a Bundle to the base presenter.
 */
package tn.anypli.mobiposte.contract;

import android.os.Bundle;

public interface PickupPresenter<V extends PickupView> extends MvpPresenter<V> {

    void onCreate(Bundle bundle);

}
