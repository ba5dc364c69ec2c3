/*
 * Holds a balance reply with a main balance and three optional sub-balances, filled by Gson and
 * Serializable as one object. Every balance that is present is passed through
 * AppUtils.normalizeInteger.
 */
package tn.anypli.mobiposte.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import tn.anypli.mobiposte.util.AppUtils;

public class BalanceResponse2 implements Serializable {

    /**
     * Only the lower-case key coderetour matches here, so a reply spelled codeRetour leaves code
     * null.
     */
    @SerializedName(value = "coderetour")
    private String code;

    @SerializedName(value = "solde")
    private String balance;

    @SerializedName(value = "solderesto")
    private String remainingBalance;

    @SerializedName(value = "soldeSoin")
    private String careBalance;

    @SerializedName(value = "soldeCarburant")
    private String fuelBalance;

    public String getBalance() {
        return AppUtils.normalizeInteger(balance);
    }

    public String getFuelBalance() {
        // The null check keeps an absent sub-balance as null instead of passing it to
        // normalizeInteger, so callers can tell a missing balance from a present one.
        return fuelBalance == null ? null : AppUtils.normalizeInteger(fuelBalance);
    }

    public String getCareBalance() {
        return careBalance == null ? null : AppUtils.normalizeInteger(careBalance);
    }

    public String getRemainingBalance() {
        return remainingBalance == null ? null : AppUtils.normalizeInteger(remainingBalance);
    }

    public String getCode() {
        return code;
    }
}
