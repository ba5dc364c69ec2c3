/*
 * Presenter contract created from a Bundle that checks the version and routes by token.
 */
package tn.anypli.mobiposte.contract;

import android.os.Bundle;

public interface StatusPresenter<V extends StatusView> extends MvpPresenter<V> {

    void onCreate(Bundle bundle);

    void checkVersion();

    void routeByToken();
}
