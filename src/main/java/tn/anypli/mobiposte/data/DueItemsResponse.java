/*
 * Gson wrapper for a return code and the "listeech" array of DueItem. The list starts as an empty
 * ArrayList, so a response without that key still yields an empty list, and getDueItems hands out
 * that same internal list.
 */
package tn.anypli.mobiposte.data;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class DueItemsResponse {

    @SerializedName("coderetour")
    private String returnCode;

    @SerializedName("listeech")
    private List<DueItem> dueItems = new ArrayList<>();

    public String getReturnCode() {
        return returnCode;
    }

    public List<DueItem> getDueItems() {
        return dueItems;
    }
}
