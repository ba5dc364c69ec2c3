/*
 * Reads the same extrait key as StatementPage, but into StatementEntry objects. The code is
 * accepted under either spelling, and an absent code becomes an empty string.
 */
package tn.anypli.mobiposte.response.statement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatementResponse {

    @SerializedName(value = "coderetour", alternate = "codeRetour")
    private String code;

    @SerializedName(value = "extrait")
    private List<StatementEntry> entries;

    public String getCode() {
        return code != null ? code : "";
    }

    public List<StatementEntry> getEntries() {
        return entries;
    }
}
