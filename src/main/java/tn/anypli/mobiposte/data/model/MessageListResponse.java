/*
 * Holds a message-list reply filled by Gson. The return code is accepted as coderetour or
 * codeRetour and becomes empty when absent, and the listemessage array is read into Message
 * objects.
 */
package tn.anypli.mobiposte.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageListResponse {

    @SerializedName(value = "coderetour", alternate = "codeRetour")
    private String code;

    @SerializedName(value = "listemessage")
    private List<Message> messages;

    public String getCode() {
        return code != null ? code : "";
    }

    public List<Message> getMessages() {
        return messages;
    }
}
