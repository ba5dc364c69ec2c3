/*
 * Presenter contract created from a Bundle that also offers a refresh entry point.
 */
package tn.anypli.mobiposte.contract;

import android.os.Bundle;

public interface HomePresenter<V extends HomeView> extends MvpPresenter<V> {

    void onCreate(Bundle bundle);

    void refresh();

}
