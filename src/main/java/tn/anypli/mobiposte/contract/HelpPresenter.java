/*
 * Presenter contract for a ListDisplayView, created from a Bundle.
 */
package tn.anypli.mobiposte.contract;

import android.os.Bundle;

public interface HelpPresenter<V extends ListDisplayView> extends MvpPresenter<V> {

    void onCreate(Bundle bundle);
}
