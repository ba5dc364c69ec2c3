/*
 * Models the card enrollment call as a Gson-serializable object. The constructor fills every field
 * once, and the @SerializedName keys fix the JSON names the server receives. Renaming a Java field
 * leaves the payload unchanged, but editing a key does not.
 */
package tn.anypli.mobiposte.model.enrollment;

import com.google.gson.annotations.SerializedName;

public class CardEnrollmentRequest {

    @SerializedName("NumCarte4")
    private String cardLastDigits;

    @SerializedName("NumPieceIdentite")
    private String idNumber;

    @SerializedName("pin")
    private String pin;

    @SerializedName("NumTel")
    private String phoneNumber;

    @SerializedName("IdTerminal")
    private String terminalId;

    @SerializedName("OsType")
    private String osType;

    @SerializedName("OsVersion")
    private String osVersion;

    /**
     * Arguments fill the fields in the same order. The first one, cardNumber, is serialized under
     * NumCarte4.
     */
    public CardEnrollmentRequest(String cardNumber, String idNumber, String pin, String phoneNumber, String terminalId, String osType, String osVersion) {
        this.cardLastDigits = cardNumber;
        this.idNumber = idNumber;
        this.pin = pin;
        this.phoneNumber = phoneNumber;
        this.terminalId = terminalId;
        this.osType = osType;
        this.osVersion = osVersion;
    }
}
