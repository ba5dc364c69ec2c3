/*
 * Presenter contract for a login screen whose view must implement MessageView.
 */
package tn.anypli.mobiposte.contract;

import android.os.Bundle;

public interface ConnectView<V extends MessageView> extends MvpPresenter<V> {
    void login(String userName,String password);

    void onCreate(Bundle savedInstanceState);

}
