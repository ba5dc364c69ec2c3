/*
 * Presenter contract filled from an Intent that saves a recipient's names, mobile, address and
 * postal code and exposes those five fields through getters.
 */
package tn.anypli.mobiposte.contract;

import android.content.Intent;

public interface ParcelPresenter<V extends ParcelView> extends MvpPresenter<V> {

    void populateFromIntent(Intent intent);

    void saveRecipient(String lastName, String firstName, String mobile, String address, String postalCode);

    String getLastName();

    String getFirstName();

    String getMobile();

    String getAddress();

    String getPostalCode();
}
