/*
 * Serializable Gson model of an operation result: balance, return code, authorization and
 * operation date. The balance comes through AppUtils.normalizeInteger; the other getters return
 * raw values, so here the return code may be null.
 */
package tn.anypli.mobiposte.data;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import tn.anypli.mobiposte.util.AppUtils;

public class OperationResponse implements Serializable {
    @SerializedName("solde")
    private String balance;

    @SerializedName("codeRetour")
    private String returnCode;

    @SerializedName("autorisation")
    private String authorization;

    @SerializedName("dateoperation")
    private String operationDate;

    public String getBalance() {
        return AppUtils.normalizeInteger(balance);
    }

    public String getAuthorization() {
        return authorization;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getOperationDate() {
        return operationDate;
    }
}
