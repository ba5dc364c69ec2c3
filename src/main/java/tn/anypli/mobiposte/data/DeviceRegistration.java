/*
 * Gson-serialized payload made of a token plus device id, terminal id, OS type and OS version,
 * each written under the key in its annotation. All five values are fixed by the constructor; the
 * class has no setters or getters.
 */
package tn.anypli.mobiposte.data;

import com.google.gson.annotations.SerializedName;

public class DeviceRegistration {

    @SerializedName("token")
    private String token;

    @SerializedName( "iddevice")
    private String deviceId;

    /**
     * Gson writes these keys exactly as spelled, so the mixed casing ("iddevice", "IdTerminal",
     * "OsType", "OsVersion") is what goes out.
     */
    @SerializedName( "IdTerminal")
    private String terminalId;

    @SerializedName( "OsType")
    private String osType;

    @SerializedName( "OsVersion")
    private String osVersion;


    public DeviceRegistration(String token, String deviceId, String terminalId, String osType, String osVersion) {
        this.token = token;
        this.deviceId = deviceId;
        this.terminalId = terminalId;
        this.osType = osType;
        this.osVersion = osVersion;
    }
}
