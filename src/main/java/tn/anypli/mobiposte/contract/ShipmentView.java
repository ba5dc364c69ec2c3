package tn.anypli.mobiposte.contract;

import tn.anypli.mobiposte.response.payment.PaymentSession;

import java.util.List;

/**
 * Shipment view. showRecipients takes PaymentSession, the type RecipientDaoImpl maps recipients
 * rows to. showRecipient takes separate display strings.
 */
public interface ShipmentView extends BaseView {

    void showRequiredFields(int requiredFields);

    void showOptions(String destinationVal, String parcelType, boolean firstChecked, boolean secondChecked);

    void showRecipients(List<PaymentSession> items);

    void showRecipient(String name, String country, String city, String postalCode, String address, String phone);

    void showShipmentSummary(String operationVal, String postalCode, String weight, String trackingNumber);
}
