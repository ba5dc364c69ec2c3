/*
 * Presenter contract that adds only creation from a Bundle to the base presenter.
 */
package tn.anypli.mobiposte.contract;

import android.os.Bundle;

public interface DeliveryPresenter<V extends DeliveryView> extends MvpPresenter<V> {

    void onCreate(Bundle bundle);

}
