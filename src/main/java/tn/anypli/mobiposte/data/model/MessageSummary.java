/*
 * Holds a short message reply filled by Gson. The return code is accepted under either spelling
 * and becomes empty when absent, and the reply also carries a message id and date.
 */
package tn.anypli.mobiposte.data.model;

import com.google.gson.annotations.SerializedName;

public class MessageSummary {

    @SerializedName(value = "coderetour", alternate = "codeRetour")
    private String code;

    @SerializedName(value = "id_message")
    private String messageId;

    @SerializedName(value = "date_message")
    private String date;

    public String getCode() {
        return code != null ? code : "";
    }

    public String getDate() {
        return date;
    }

    public String getMessageId() {
        return messageId;
    }
}
