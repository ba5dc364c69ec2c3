/*
 * Same JSON mapping and getters as LimitsResponse: return code, token, tax, maximum, minimum and
 * message, with raw strings returned except for the tax.
 */
package tn.anypli.mobiposte.data;

import com.google.gson.annotations.SerializedName;

public class TransactionLimits {

    @SerializedName("coderetour")
    private String returnCode;

    @SerializedName("token")
    private String token;

    @SerializedName("taxe")
    private String tax;

    @SerializedName("Montant_max")
    private String maxAmount;

    @SerializedName("montant_min")
    private String minAmount;

    @SerializedName("message")
    private String message;

    public String getReturnCode() {
        return returnCode;
    }

    /**
     * A missing tax reads as the string "0", never null.
     */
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
