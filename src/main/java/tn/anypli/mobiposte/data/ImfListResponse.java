/*
 * Gson wrapper for a return code and the "imf" array of ImfProvider. The list starts empty, so an
 * absent key gives an empty list, and getImfs returns the internal list itself.
 */
package tn.anypli.mobiposte.data;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class ImfListResponse {
    @SerializedName("coderetour")
    private String returnCode;

    @SerializedName("imf")
    private List<ImfProvider> imfs = new ArrayList<>();

    public String getReturnCode() {
        return returnCode;
    }

    public List<ImfProvider> getImfs() {
        return imfs;
    }
}
