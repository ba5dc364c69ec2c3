/*
 * Declares one RxJava request that emits an ImfListResponse for three string arguments.
 */
package tn.anypli.mobiposte.repository;

import io.reactivex.Observable;

import tn.anypli.mobiposte.data.ImfListResponse;

public interface ApiListener {
    Observable<ImfListResponse> fetchProfile(String imf, String code, String valid);
}
