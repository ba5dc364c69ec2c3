/*
 * Read-only Gson target for an error body. err_code and err_msg fill the two fields, and a getter
 * returns null when its key was absent from the JSON.
 */
package tn.anypli.mobiposte.model.enrollment;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @SerializedName("err_code")
    private String errorCode;

    @SerializedName("err_msg")
    private String errorMessage;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
