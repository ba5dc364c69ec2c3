/*
 * Same mapping as CardLookupResponse: "carte" and "coderetour", returned raw and null when the
 * JSON omits them.
 */
package tn.anypli.mobiposte.data;

import com.google.gson.annotations.SerializedName;

public class CardResponse {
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
