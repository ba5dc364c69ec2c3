/*
 * Presenter contract bound to AccountSettingsView, with onCreate, onStart and onStop hooks plus
 * invoice display and close actions.
 */
package tn.anypli.mobiposte.contract;

import android.os.Bundle;

import tn.anypli.mobiposte.data.model.Message;

public interface DetailView2<V extends AccountSettingsView> extends MvpPresenter<V> {
    void displayInvoice(Message item);


    void hideLoader();

    void showLabel(String labelRes);

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onStop();

    void close();
}
