/*
 * Declares one ticket request whose amount is an int, emitted as an Observable.
 */
package tn.anypli.mobiposte.repository;

import io.reactivex.Observable;

import tn.anypli.mobiposte.data.AuthorizationResponse2;

public interface TicketApi {
    Observable<AuthorizationResponse2> fetchTicket(String idTerminal, String osType, String osVersion, String studentId, int amount, String cardPin);
}
