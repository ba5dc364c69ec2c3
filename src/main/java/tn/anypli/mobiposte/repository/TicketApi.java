package tn.anypli.mobiposte.repository;

import tn.anypli.mobiposte.data.AuthorizationResponse2;

public interface TicketApi {
    /**
     * Adds cardPin and cardNumber after the five values that NotificationApi uses.
     */
    c.b.l<AuthorizationResponse2> fetchTicket(String accountNumber, String senderCard, String phone, String pin, String address, String cardPin, String cardNumber);
}
