/*
 * Holds a payment reply filled by Gson and Serializable as one object: validity date,
 * authorization, return code, confidential code, commission, amount, balance, message and tax.
 */
package tn.anypli.mobiposte.response.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import tn.anypli.mobiposte.util.AppUtils;

public class PaymentResponse implements Serializable {

    @SerializedName(value = "datevalidite")
    private String validityDate;

    @SerializedName(value = "autorisation")
    private String authorization;

    @SerializedName(value = "coderetour")
    private String code;

    @SerializedName(value = "codeconfidentiel")
    private String confidentialCode;

    @SerializedName(value = "commission")
    private String commission;

    @SerializedName(value = "montant")
    private String amount;

    @SerializedName(value = "solde")
    private String balance;

    @SerializedName(value = "message")
    private String message;

    @SerializedName(value = "taxe")
    private String tax;

    public String getAuthorization() {
        return authorization;
    }

    /**
     * Only the balance goes through AppUtils.normalizeInteger, while commission and tax are
     * returned as received.
     */
    public String getBalance() {
        return AppUtils.normalizeInteger(balance);
    }

    public String getConfidentialCode() {
        return confidentialCode;
    }

    public String getCode() {
        // Only the lower-case coderetour key matches here, and this getter returns null when the
        // key is absent, unlike the getters in other replies that default to an empty string.
        return code;
    }

    public String getCommission() {
        return commission;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public String getTax() {
        // An absent taxe key yields the string "0", so callers receive zero tax rather than null.
        return tax == null ? "0" : tax;
    }

    public String getMessage() {
        return message;
    }
}
