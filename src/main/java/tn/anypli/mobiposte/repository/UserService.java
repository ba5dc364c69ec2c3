/*
 * Declares user session access: a remote fetch, a synchronous get and save of the session, and a
 * combined details load.
 */
package tn.anypli.mobiposte.repository;

import io.reactivex.Observable;

import tn.anypli.mobiposte.data.BalanceResponse2;
import tn.anypli.mobiposte.data.ItemMerchantPair;

public interface UserService {
    String getUserId();
    Observable<BalanceResponse2> fetchSession(String userId, String merchantId, String accountId);
    BalanceResponse2 getSession();
    void saveSession(BalanceResponse2 session);
    Observable<ItemMerchantPair> loadUserDetails(String accountId,String merchantId,String userId);

}
