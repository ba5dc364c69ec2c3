package tn.anypli.mobiposte.repository;

import tn.anypli.mobiposte.model.ProfileResponse;

public interface ProfileApi {

    /**
     * fact is an int here, whereas PaymentApi passes it as a string.
     */
    c.b.l<ProfileResponse> updateProfile(String name, String email, String bolt, String bolt_pay, int fact, String loc);


}
