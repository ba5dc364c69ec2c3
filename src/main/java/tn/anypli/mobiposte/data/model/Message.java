/*
 * Represents one chat message, filled either by Gson from a server message list or through setters
 * and the column accessors lower down. The JSON keys cover the id, sender and receiver numbers,
 * text, direction (sens) and date. extra, timestamp, priority and attempts carry no annotation, so
 * Gson matches them under their own field names. The column accessors are aliases over the same
 * fields: setSeen and setPriority, for example, write the same value.
 */
package tn.anypli.mobiposte.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Message implements Serializable {

    @SerializedName(value = "id_message")
    private String messageId;

    @SerializedName(value = "tel_sender")
    private String sender;

    @SerializedName(value = "tel_receiver")
    private String receiver;

    @SerializedName(value = "message")
    private String text;

    /**
     * Stored as an int, and isOutgoing, isReceived and isUnread all test it against 2.
     */
    @SerializedName(value = "sens")
    private int direction;

    @SerializedName(value = "date_message")
    private String date;

    private String extra;

    private long timestamp;

    /**
     * priority also backs getSeen and setSeen, and isUnread treats 0 as not yet seen.
     */
    private int priority;
    /**
     * attempts also backs getSendState and setSendState, so a retry count and a send state cannot
     * be held at the same time.
     */
    private int attempts;

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getText() {
        return text;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSender() {
        return sender;
    }

    public int getPriority() {
        return priority;
    }

    public int getAttempts() {
        return attempts;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getDirection() {
        return direction;
    }

    public boolean isOutgoing() {
        return direction == 2;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getExtra() {
        return extra;
    }

    public String getDate() {
        return date;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    // Room columns of the Message table (MessageDaoImpl): id, message, seen, sendState, sens and
    // contact_number are stored from messageId, text, priority, attempts, direction and extra.

    public String getId() {
        return messageId;
    }

    public void setId(String id) {
        this.messageId = id;
    }

    public String getMessage() {
        return text;
    }

    public void setMessage(String message) {
        this.text = message;
    }

    public int getSeen() {
        return priority;
    }

    public void setSeen(int seen) {
        this.priority = seen;
    }

    public int getSendState() {
        return attempts;
    }

    public void setSendState(int sendState) {
        this.attempts = sendState;
    }

    public int getSens() {
        return direction;
    }

    public void setSens(int sens) {
        this.direction = sens;
    }

    /**
     * extra is the contact number column, so setExtra and setContactNumber overwrite each other.
     */
    public String getContactNumber() {
        return extra;
    }

    public void setContactNumber(String contactNumber) {
        this.extra = contactNumber;
    }

    /**
     * Direction 2 ("sens" 2) is a message the user received: the grouping files it under its
     * sender and ChatPresenter stores the user's own messages with direction 1, so the name
     * isOutgoing above reads the other way round.
     */
    public boolean isReceived() {
        return direction == 2;
    }

    /**
     * An incoming message not yet marked seen.
     */
    public boolean isUnread() {
        // For example, direction 2 with priority 0 gives true, while direction 2 with priority 1,
        // or direction 1 with any priority, gives false.
        return isReceived() && priority == 0;
    }
}
