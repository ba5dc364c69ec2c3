/*
 * Presenter contract bound to ConfirmationView views, exposing a count and a status and showing
 * confirmation or error messages.
 */
package tn.anypli.mobiposte.contract;

import android.os.Bundle;

public interface SignInView<V extends ConfirmationView> extends MvpPresenter<V> {
    void showConfirmation(String title, String message, String s,String s1);
    void onCreate(Bundle savedInstanceState);

    int getCount();

    int getStatus();

    void showError(String error);

}
