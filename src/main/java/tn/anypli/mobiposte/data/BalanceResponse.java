/*
 * Gson-mapped response with balance, confidential code, message and return code. The getters
 * expose the balance passed through AppUtils.normalizeInteger, a return code that is never null,
 * and the message exactly as received, possibly null.
 */
package tn.anypli.mobiposte.data;

import com.google.gson.annotations.SerializedName;
import tn.anypli.mobiposte.util.AppUtils;

public class BalanceResponse {
    @SerializedName("solde")
    private String balance;

    @SerializedName("codeconfidentiel")
    private String confidentialCode;

    @SerializedName("message")
    private String message;

    @SerializedName("codeRetour")
    private String returnCode;

    public String getBalance() {
        return AppUtils.normalizeInteger(balance);
    }

    public String getReturnCode() {
        return returnCode != null ? returnCode : "";
    }

    public String getMessage() {
        return message;
    }

}
