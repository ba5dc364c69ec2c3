/*
 * Holds a balance-check reply that Gson fills from codeRetour, solde and autorisation. getCode
 * returns null when codeRetour is absent, while the balance goes through
 * AppUtils.normalizeInteger.
 */
package tn.anypli.mobiposte.data;

import com.google.gson.annotations.SerializedName;

import tn.anypli.mobiposte.util.AppUtils;

public class BalanceCheckResponse2 {

    @SerializedName(value = "codeRetour")
    private String code;

    @SerializedName(value = "solde")
    private String balance;

    @SerializedName(value = "autorisation")
    private String authorization;

    public String getBalance() {
        return AppUtils.normalizeInteger(balance);
    }

    public String getCode() {
        return code;
    }
}
