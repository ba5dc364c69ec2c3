package tn.anypli.mobiposte.contract;

import android.content.Intent;

/**
 * Parcel presenter. submit takes the same five fields the getters expose, in the same order.
 */
public interface ParcelPresenter<V extends ParcelView> extends MvpPresenter<V> {

    void handleIntent(Intent intent);

    void submit(String trackingNumber, String name, String phone, String address, String postalCode);

    String getTrackingNumber();

    String getName();

    String getPhone();

    String getAddress();

    String getPostalCode();
}
