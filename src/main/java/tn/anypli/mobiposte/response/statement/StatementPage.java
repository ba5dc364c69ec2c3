/*
 * Holds one statement reply filled by Gson. The return code matches the lower-case key only and is
 * null when absent, and the extrait array is read into Operation lines.
 */
package tn.anypli.mobiposte.response.statement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatementPage {

    @SerializedName(value = "coderetour")
    private String code;

    @SerializedName(value = "extrait")
    private List<Operation> operations;

    public String getCode() {
        return code;
    }

    public List<Operation> getOperations() {
        return operations;
    }
}
