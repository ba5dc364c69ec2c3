/*
 * Declares order handling as message threads: remote fetches that return Observables, and
 * synchronous local inserts and reads of contacts and messages.
 */
package tn.anypli.mobiposte.repository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import tn.anypli.mobiposte.data.TokenResponse;
import tn.anypli.mobiposte.data.model.StringTriple;
import tn.anypli.mobiposte.data.model.Message;
import tn.anypli.mobiposte.data.model.MessageBundle;
import tn.anypli.mobiposte.data.model.MessageListResponse;
import tn.anypli.mobiposte.data.model.MessageSummary;

public interface OrderApi {
    /**
     * Synchronous; returns a long from the insert.
     */
    long insertOrder(StringTriple payment);

    Observable<String> fetchReceipt(String amount,String info1,String message,String branchCode,String signature);

    Observable<TokenResponse> fetchOrder(String amountText,String message, String infoId, String detailId);

    Observable<MessageListResponse> fetchOrderSummary(String message,String infoId, String detailId);
    Observable<MessageSummary> fetchTrackingDetails(String amountText,String message,String infoId, String detailId,String brandCode);
    List<MessageBundle> listOrders();

    long insertItem(Message orderItem);
    /**
     * Takes a fetched list, stores it locally and returns it grouped into bundles.
     */
    ArrayList<MessageBundle> loadOrders(MessageListResponse messageListResponse);

    /**
     * Returns the stored messages filed under the given key.
     */
    List<Message> listItemsFor(String transactionNumberText);

    /**
     * Marks the locally stored messages filed under this contact key as seen.
     */
    void deleteOrder(String key);

}
