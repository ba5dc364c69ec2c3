/*
 * Models the payment call as a Gson-serializable object. The constructor fills every field once,
 * and the @SerializedName keys decide the JSON the server receives.
 */
package tn.anypli.mobiposte.model.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentRequest {

    @SerializedName("token")
    private String token;

    @SerializedName("pin")
    private String pin;

    @SerializedName("gsm")
    private String gsm;

    @SerializedName("mnt")
    private String amount;

    @SerializedName("op")
    private String operator;

    @SerializedName("IdTerminal")
    private String terminalId;

    @SerializedName("OsType")
    private String osType;

    @SerializedName("OsVersion")
    private String osVersion;

    /**
     * Parameters number, type and version fill gsm, osType and osVersion. Every argument is a
     * String, so call sites must keep this positional order.
     */
    public PaymentRequest(String token, String pin, String number, String amount, String operator, String terminalId, String type, String version) {
        this.token = token;
        this.pin = pin;
        this.gsm = number;
        this.amount = amount;
        this.operator = operator;
        this.terminalId = terminalId;
        this.osType = type;
        this.osVersion = version;
    }
}
