/*
 * Gson-mapped response with balance, authorization and return code; the balance is read through
 * AppUtils.normalizeInteger and a missing return code reads as an empty string.
 */
package tn.anypli.mobiposte.data;

import com.google.gson.annotations.SerializedName;
import tn.anypli.mobiposte.util.AppUtils;

public class BalanceCheckResponse {

    @SerializedName("solde")
    private String balance;

    @SerializedName("autorisation")
    private String authorization;

    /**
     * Only the camel-case "codeRetour" key maps here, unlike the alternate-name mapping in
     * AuthorizationResponse and TokenResponse.
     */
    @SerializedName("codeRetour")
    private String returnCode;

    public String getBalance() {
        return AppUtils.normalizeInteger(balance);
    }

    public String getReturnCode() {
        return returnCode != null ? returnCode : "";
    }

}
