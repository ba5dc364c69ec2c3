/*
 * Gson model holding balance, confidential code, commission, validity date, message and return
 * code. The balance goes through AppUtils.normalizeInteger and the return code falls back to an
 * empty string. The remaining getters return the JSON text unchanged, so each may be null.
 */
package tn.anypli.mobiposte.data;

import com.google.gson.annotations.SerializedName;
import tn.anypli.mobiposte.util.AppUtils;

public class PinResponse {
    @SerializedName("solde")
    private String balance;

    @SerializedName("codeconfidentiel")
    private String confidentialCode;

    @SerializedName("commission")
    private String commission;

    /**
     * Kept as the raw "datevalidite" string; no date parsing happens in this class.
     */
    @SerializedName("datevalidite")
    private String validityDate;

    @SerializedName("message")
    private String message;

    @SerializedName("codeRetour")
    private String returnCode;

    public String getBalance() {
        return AppUtils.normalizeInteger(balance);
    }

    public String getConfidentialCode() {
        return confidentialCode;
    }

    public String getReturnCode() {
        return returnCode != null ? returnCode : "";
    }

    public String getCommission() {
        return commission;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public String getMessage() {
        return message;
    }
}
