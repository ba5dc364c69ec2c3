/*
 * Gson model mapping the "carte" and "coderetour" keys; both getters return the raw values, so
 * either is null when its key is absent.
 */
package tn.anypli.mobiposte.data;

import com.google.gson.annotations.SerializedName;

public class CardLookupResponse {

    @SerializedName("carte")
    private String card;

    @SerializedName("coderetour")
    private String returnCode;

    public String getCard() {
        return card;
    }
    public String getReturnCode() {
        return returnCode;
    }
}
