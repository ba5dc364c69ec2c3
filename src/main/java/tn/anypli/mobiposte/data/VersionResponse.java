/*
 * Gson model of a version reply: return code, version string and force-update flag. forceUpdate is
 * a primitive boolean, so a missing "force_update" key reads as false.
 */
package tn.anypli.mobiposte.data;

import com.google.gson.annotations.SerializedName;

public class VersionResponse {
    @SerializedName("coderetour")
    private String returnCode;

    @SerializedName("version")
    private String version;

    @SerializedName("force_update")
    private boolean forceUpdate;

    public String getReturnCode() {
        return returnCode;
    }

    public String getVersion() {
        return version;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
