/*
 * Gson model of amount limits: return code, token, tax, maximum, minimum and message. getTax
 * reports "0" when no tax was sent; the other getters return raw strings that may be null.
 */
package tn.anypli.mobiposte.data;

import com.google.gson.annotations.SerializedName;

public class LimitsResponse {

    @SerializedName("coderetour")
    private String returnCode;

    @SerializedName("token")
    private String token;

    @SerializedName("taxe")
    private String tax;

    /**
     * The key is "Montant_max" with a capital M while the minimum uses "montant_min"; Gson matches
     * keys case-sensitively.
     */
    @SerializedName("Montant_max")
    private String maxAmount;

    @SerializedName("montant_min")
    private String minAmount;

    @SerializedName("message")
    private String message;

    public String getReturnCode() {
        return returnCode;
    }

    public String getTax() {
        return tax == null ?  "0" : tax;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getMessage() {
        return message;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getToken() {
        return token;
    }

}
