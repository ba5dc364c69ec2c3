/*
 * Handles orders as message threads: remote fetches go to the service with the stored token, and
 * local storage goes through the contact and message DAOs. loadOrders takes a fetched message
 * list, groups it by counterpart key, writes one contact row per group and one row per message,
 * then returns the groups. listOrders reads those rows back and pairs each stored contact with its
 * latest message and a device-side name and photo, newest first.
 */
package tn.anypli.mobiposte.api.impl;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

import tn.anypli.mobiposte.MobiPostApplication;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.repository.BaseService;
import tn.anypli.mobiposte.repository.OrderApi;
import tn.anypli.mobiposte.data.TokenResponse;
import tn.anypli.mobiposte.data.model.Message;
import tn.anypli.mobiposte.data.model.MessageBundle;
import tn.anypli.mobiposte.data.model.MessageListResponse;
import tn.anypli.mobiposte.data.model.MessageRequest;
import tn.anypli.mobiposte.data.model.MessageSummary;
import tn.anypli.mobiposte.data.model.StringTriple;
import tn.anypli.mobiposte.util.ApiRepository;
import tn.anypli.mobiposte.util.AppUtils;

public class OrderApiImpl extends BaseService implements OrderApi {


    @Inject public OrderApiImpl(ApiService api, MobiPosteDatabase database, ApiRepository prefs) {
        super(api, database, prefs);
    }

    @Override
    public long insertOrder(StringTriple payment) {
        return getDatabase().contactDao().insert(payment);
    }

    @Override
    public Observable<String> fetchReceipt(String sessionId, String orderId,String version,String lbl,String os) {
        return  getApi().fetchReceipt(new MessageRequest(getPrefs().getToken(), orderId,version,lbl,os));
    }

    @Override
    public Observable<TokenResponse> fetchOrder(String orderId, String message, String infoId, String detailId) {
        return getApi().fetchOrder(getPrefs().getToken(),orderId, message, infoId,detailId);

    }



    @Override
    public Observable<MessageListResponse> fetchOrderSummary(String message, String infoId, String detailId) {
        return  getApi().fetchOrderSummary(getPrefs().getToken(), message, infoId, detailId);
    }

    @Override
    public Observable<MessageSummary>  fetchTrackingDetails(String amountText, String message, String infoId, String detailId, String brandCode) {
        return  getApi().fetchTrackingDetails(getPrefs().getToken(), amountText,message, infoId, detailId,brandCode);
    }

    @Override
    public ArrayList<MessageBundle> loadOrders(MessageListResponse messageListResponse) {
        // Groups come back in HashMap iteration order, so their order is not stable between calls.
        ArrayList<MessageBundle> itemList = groupItemsByKey(messageListResponse.getMessages());

        //create and insert orders on local DB
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());

        // Each group first gets its contact row, built from the key plus two empty strings as set
        // by groupItemsByKey, and then its messages are written.
        for(MessageBundle itemUIBundle : itemList) {
            insertOrder(new StringTriple(itemUIBundle.getHeader().getFirst(), itemUIBundle.getHeader().getSecond(), itemUIBundle.getHeader().getThird()));
            for (Message item : itemUIBundle.getMessages()) {
                // Every message is stored with attempts set to 1; outgoing ones also get priority
                // 0 and take the sender as extra, while incoming ones take the receiver and keep
                // their priority.
                item.setAttempts(1);
                if (item.isOutgoing()) {
                    item.setExtra(item.getSender());
                    item.setPriority(0);
                } else {

                    item.setExtra(item.getReceiver());
                }

                // If the date does not match the pattern, the stack trace is printed and the
                // timestamp keeps its previous value, but the message is still inserted.
                try {
                    // The parsed time in milliseconds is cut to whole seconds by integer division,
                    // so 12345 ms becomes 12; the pattern is read with the device's default
                    // locale.
                    item.setTimestamp(sdf.parse(item.getDate()).getTime()/1000L);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                insertItem(item);
            }
        }

        return itemList;
    }

    @Override
    public long insertItem(Message orderItem) {
        return getDatabase().messageDao().insert(orderItem);
    }

    @Override
    public void deleteOrder(String key) {
        getDatabase().messageDao().markSeenByContact(key);
    }


    @Override
    public List<MessageBundle> listOrders() {
        List<MessageBundle> orders = new ArrayList<>();

        //Retrieve stored contacts
        List<StringTriple> payments = getDatabase().contactDao().getAll();
        for(StringTriple payment : payments) {
            //find the latest message of the contact
            List<Message> orderedItems = new ArrayList<>();
            Message contactItem = getDatabase().messageDao().getLastMessage(payment.getFirst());
            orderedItems.add(contactItem);
            // The new triple keeps the stored key but fills the other two parts with the name and
            // photo looked up from that key.
            StringTriple contact = new StringTriple(payment.getFirst(), AppUtils.getContactName(MobiPostApplication.getInstance().getApplicationContext(),payment.getFirst()), AppUtils.getContactPhoto(MobiPostApplication.getInstance().getApplicationContext(),payment.getFirst()));

            // Each bundle holds exactly one message, the latest, which the sort below compares in
            // reverse; timestamps 100 and 200 put the 200 bundle first.
            final MessageBundle orderUIBundle = new MessageBundle(contact, orderedItems);
            orders.add(orderUIBundle);


        }
        // newest first
        Collections.sort(orders, (o1, o2) -> Long.compare(o2.getMessages().get(0).getTimestamp(),o1.getMessages().get(0).getTimestamp()));


        return orders;
    }
    @Override
    public List<Message> listItemsFor(String payment) {
        return getDatabase().messageDao().getMessagesByContact(payment);
    }



    /**
     * Keys each message by its sender when outgoing and by its receiver otherwise, and returns one
     * bundle per distinct key with messages in input order; a null list yields an empty list.
     */
    private ArrayList<MessageBundle> groupItemsByKey(List<Message> messageItemList) {
        Map<String, List<Message>> itemMap = new HashMap<>();
        ArrayList<MessageBundle> itemUIBundleList = new ArrayList<>();
        if(messageItemList == null) {
            return itemUIBundleList;
        }
        for (Message item : messageItemList) {
            String key;
            if (item.isOutgoing()) {
                key = item.getSender();
            } else {

                key = item.getReceiver();
            }
            if (itemMap.get(key) == null) {
                List<Message> itemList = new ArrayList<>();
                itemMap.put(key, itemList);
            }
            itemMap.get(key).add(item);
        }
        for (String key : itemMap.keySet()) {
            itemUIBundleList.add(new MessageBundle(new StringTriple(key, "", ""), itemMap.get(key)));
        }
        return itemUIBundleList;
    }
}
