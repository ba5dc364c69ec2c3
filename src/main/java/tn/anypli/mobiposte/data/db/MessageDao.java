package tn.anypli.mobiposte.data.db;

import tn.anypli.mobiposte.data.model.Message;

import java.util.List;

public interface MessageDao {
    long insert(Message message);


    /**
     * Null when no message matches, otherwise the one with the highest timestamp.
     */
    Message getLastMessage(String contactNumber);

    // Marks every message of the given contact as seen
    void markSeenByContact(String contactNumber);

    List<Message> getMessagesByContact(String contact);
}
