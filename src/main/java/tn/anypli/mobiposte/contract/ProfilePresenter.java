/*
 * Presenter contract created from a Bundle that exposes card number, phone and id strings.
 */
package tn.anypli.mobiposte.contract;

import android.os.Bundle;

public interface ProfilePresenter<V extends ProfileView> extends MvpPresenter<V> {

    void onCreate(Bundle bundle);

    String getCardNumber();

    String getPhone();

    String getId();
}
