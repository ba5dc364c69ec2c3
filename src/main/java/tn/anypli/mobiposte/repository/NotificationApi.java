/*
 * Declares fetching notifications as text and a synchronous markRead with no return value.
 */
package tn.anypli.mobiposte.repository;

import io.reactivex.Observable;

public interface NotificationApi {
    Observable<String> fetchNotifications(String accountNumber,String senderCard,String phone,String pin,String address);

    void markRead(String itemId, String id, String nid);
}
