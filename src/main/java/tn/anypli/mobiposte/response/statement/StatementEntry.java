/*
 * Holds one statement entry filled by Gson and Serializable as one object. The flagged field has
 * no annotation and starts false, and setFlagged changes it after parsing.
 */
package tn.anypli.mobiposte.response.statement;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import tn.anypli.mobiposte.util.AppUtils;

public class StatementEntry implements Serializable {

    /**
     * Gson takes date_operation or dateop when reading. If both keys appear, the one read last
     * wins.
     */
    @SerializedName(value = "date_operation", alternate = {"dateop"})
    private String date;

    @SerializedName(value = "autorisation")
    private String authorization;

    @SerializedName(value = "cartesource")
    private String cardSource;

    @SerializedName(value = "montant")
    private String amount;

    @SerializedName(value = "service")
    private String service;

    @SerializedName(value = "motif")
    private String reason;

    @SerializedName(value = "nature")
    private String nature;

    @SerializedName(value = "url")
    private String url;

    private boolean flagged;

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public String getAmount() {
        // Only the amount passes through AppUtils.normalizeInteger, while the other getters return
        // raw values, which may be null.
        return AppUtils.normalizeInteger(amount);
    }

    public String getAuthorization() {
        return authorization;
    }

    public String getDate() {
        return date;
    }

    public String getReason() {
        return reason;
    }

    public String getService() {
        return service;
    }

    public String getCardSource() {
        return cardSource;
    }

    public boolean isFlagged() {
        return flagged;
    }
}
