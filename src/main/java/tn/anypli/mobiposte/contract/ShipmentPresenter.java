package tn.anypli.mobiposte.contract;

import tn.anypli.mobiposte.response.payment.PaymentSession;

/**
 * Shipment presenter. submitShipment carries a PaymentSession, the type RecipientDaoImpl stores as
 * a recipient.
 */
public interface ShipmentPresenter<V extends ShipmentView> extends MvpPresenter<V> {

    void loadRecipients();

    void selectOperation(String operationType);

    void submitShipment(String operationType, String destination, PaymentSession paymentSession, boolean isSelfService, int parcelType);
}
