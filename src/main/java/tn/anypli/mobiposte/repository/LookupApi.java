/*
 * Declares a single lookup call that emits a version response as an Observable.
 */
package tn.anypli.mobiposte.repository;

import io.reactivex.Observable;

import tn.anypli.mobiposte.data.VersionResponse;

public interface LookupApi {
    Observable<VersionResponse> fetchLookup(String message, String infoId, String detailId);




}
