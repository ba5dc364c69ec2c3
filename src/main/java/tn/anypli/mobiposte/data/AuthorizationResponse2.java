/*
 * Holds an authorization reply that Gson fills from the keys codeRetour, autorisation, solde and
 * dateoperation. The balance is read through AppUtils.normalizeInteger.
 */
package tn.anypli.mobiposte.data;

import com.google.gson.annotations.SerializedName;

import tn.anypli.mobiposte.util.AppUtils;

public class AuthorizationResponse2 {

    @SerializedName(value = "codeRetour")
    private String code;

    @SerializedName(value = "autorisation")
    private String authorization;

    @SerializedName(value = "solde")
    private String balance;

    @SerializedName(value = "dateoperation")
    private String operationDate;

    public String getAuthorization() {
        return authorization;
    }

    public String getBalance() {
        return AppUtils.normalizeInteger(balance);
    }

    public String getCode() {
        // An absent codeRetour comes back as an empty string, so callers can compare the code
        // without a null check.
        return code != null ? code : "";
    }

    public String getOperationDate() {
        return operationDate;
    }
}
