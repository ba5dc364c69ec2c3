/*
 * Holds a validity reply with a return code, an end-of-validity date and a balance, filled by
 * Gson. The code getter turns an absent code into an empty string, and the balance goes through
 * AppUtils.normalizeInteger.
 */
package tn.anypli.mobiposte.data;

import com.google.gson.annotations.SerializedName;

import tn.anypli.mobiposte.util.AppUtils;

public class ValidityResponse {

    @SerializedName(value = "codeRetour")
    private String code;

    @SerializedName(value = "dateFinValidite")
    private String expiryDate;

    @SerializedName(value = "solde")
    private String balance;

    public String getBalance() {
        return AppUtils.normalizeInteger(balance);
    }

    public String getCode() {
        return code != null ? code : "";
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
