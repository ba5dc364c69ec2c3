/*
 * Declares a profile update that sends seven text values, including terminal and OS details, and
 * returns an Observable.
 */
package tn.anypli.mobiposte.repository;

import io.reactivex.Observable;

import tn.anypli.mobiposte.model.payment.PaymentResponse;

public interface ProfileApi {

    Observable<PaymentResponse> updateProfile(String cardNumber, String phone, String amount, String operator, String idTerminal, String osType, String osVersion);


}
