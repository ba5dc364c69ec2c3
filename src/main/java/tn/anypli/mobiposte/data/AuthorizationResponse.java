/*
 * Gson-mapped response carrying a return code, token, tax, balance and authorization. Only the
 * authorization, the balance after AppUtils.normalizeInteger and the return code are exposed.
 */
package tn.anypli.mobiposte.data;

import com.google.gson.annotations.SerializedName;
import tn.anypli.mobiposte.util.AppUtils;

public class AuthorizationResponse {

    /**
     * The alternate name lets this field be filled from either "coderetour" or "codeRetour" in the
     * JSON.
     */
    @SerializedName(value = "coderetour", alternate = "codeRetour")
    private String returnCode;

    @SerializedName("token")
    private String token;

    @SerializedName("taxe")
    private String tax;

    @SerializedName("solde")
    private String balance;

    @SerializedName("autorisation")
    private String authorization;

    public String getAuthorization() {
        return authorization;
    }

    public String getBalance() {
        return AppUtils.normalizeInteger(balance);
    }

    /**
     * A missing return code reads as "" rather than null, so comparing the result with equals
     * cannot throw.
     */
    public String getReturnCode() {
        return returnCode != null ? returnCode : "";
    }

}
