/*
 * Declares one RxJava request that takes eight strings, among them an OTP and the OS type and
 * version, and emits a PinResponse.
 */
package tn.anypli.mobiposte.repository;

import io.reactivex.Observable;

import tn.anypli.mobiposte.data.PinResponse;

public interface ApiContract {
    Observable<PinResponse> createRefund(String otp, String netType, String name, String phone, String amount,
                                         String idTerminal, String osType, String osVersion);
}
