/*
 * Declares login as an Observable of text, plus two synchronous status checks.
 */
package tn.anypli.mobiposte.repository;

import io.reactivex.Observable;

public interface AuthApi {
    Observable<String> login(String bank,String langage,String account);

    boolean isLoggedIn();
    boolean isRegistered();


}
