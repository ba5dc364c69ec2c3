/*
 * Gson model of a token reply: the return code accepts "coderetour" or "codeRetour" and reads as
 * "" when absent, while getToken may return null.
 */
package tn.anypli.mobiposte.data;

import com.google.gson.annotations.SerializedName;

public class TokenResponse {

    @SerializedName(value = "coderetour", alternate = "codeRetour")
    private String returnCode;

    @SerializedName("token")
    private String token;

    @SerializedName("taxe")
    private String tax;

    public String getReturnCode() {
        return returnCode != null ? returnCode : "";
    }

    public String getToken() {
        return token;
    }
}
