/*
 * Holds one line of a statement page filled by Gson: date, time, type, merchant, amount, source,
 * label and direction. Each getter maps an absent key to an empty string, so display code can
 * concatenate or compare without null checks. Amounts are kept exactly as received, without
 * normalizeInteger.
 */
package tn.anypli.mobiposte.response.statement;

import com.google.gson.annotations.SerializedName;

public class Operation {

    @SerializedName(value = "dateop")
    private String date;

    @SerializedName(value = "heureop")
    private String time;

    @SerializedName(value = "typeop")
    private String type;

    @SerializedName(value = "marchand")
    private String merchant;

    @SerializedName(value = "montant")
    private String amount;

    @SerializedName(value = "source")
    private String source;

    @SerializedName(value = "libelleop")
    private String label;

    /**
     * Read as a String here, whereas Message reads its sens key as an int.
     */
    @SerializedName(value = "sens")
    private String direction;

    public String getAmount() {
        return amount == null ? "" : amount;
    }

    public String getDate() {
        return date == null ? "" : date;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public String getMerchant() {
        return merchant == null ? "" : merchant;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public String getType() {
        return type == null ? "" : type;
    }
}
