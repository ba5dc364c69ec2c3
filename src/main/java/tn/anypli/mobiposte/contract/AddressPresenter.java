/*
 * Presenter contract that confirms a card number and submits an offer type, phone and value.
 */
package tn.anypli.mobiposte.contract;

public interface AddressPresenter<V extends AddressView> extends MvpPresenter<V> {

    void confirmRefill(String cardNumber);

    void submitRefill(int offerType, String phone, String value);
}
