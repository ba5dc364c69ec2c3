/*
 * Gson target for a payment reply. Only the return code and the balance are exposed.
 */
package tn.anypli.mobiposte.model.payment;

import com.google.gson.annotations.SerializedName;

import tn.anypli.mobiposte.util.AppUtils;

public class PaymentResponse {

    @SerializedName("codeRetour")
    private String returnCode;

    @SerializedName("autorisation")
    private String authorization;

    @SerializedName("solde")
    private String balance;

    /**
     * Returns solde after it passes through AppUtils.normalizeInteger, not the raw string.
     */
    public String getBalance() {
        return AppUtils.normalizeInteger(balance);
    }

    public String getReturnCode() {
        return returnCode;
    }
}
