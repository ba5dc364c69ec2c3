package tn.anypli.mobiposte.contract;

/**
 * Address presenter. updateField sets one named property using an int method.
 */
public interface AddressPresenter<V extends AddressView> extends MvpPresenter<V> {

    void searchPostalCode(String postalCode);

    void updateField(int method, String property, String value);
}
