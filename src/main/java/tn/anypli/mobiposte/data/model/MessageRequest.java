/*
 * Carries values for Gson to serialize under the keys token, id_message, IdTerminal, OsType and
 * OsVersion. They are set once in the constructor, and the class has no getters, so the serialized
 * form is its only output.
 */
package tn.anypli.mobiposte.data.model;

import com.google.gson.annotations.SerializedName;

public class MessageRequest {

    @SerializedName(value = "token")
    private String token;

    @SerializedName(value = "id_message")
    private String messageId;

    @SerializedName(value = "IdTerminal")
    private String terminalId;

    @SerializedName(value = "OsType")
    private String osType;

    @SerializedName(value = "OsVersion")
    private String osVersion;

    public MessageRequest(String token, String messageId, String terminalId, String osType, String osVersion) {
        this.token = token;
        this.messageId = messageId;
        this.terminalId = terminalId;
        this.osType = osType;
        this.osVersion = osVersion;
    }
}
