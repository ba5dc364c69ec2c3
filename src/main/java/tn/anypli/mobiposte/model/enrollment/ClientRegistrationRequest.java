/*
 * Models the client registration call as a Gson-serializable object. Its JSON keys come only from
 * the @SerializedName values, not from the Java field names.
 */
package tn.anypli.mobiposte.model.enrollment;

import com.google.gson.annotations.SerializedName;

public class ClientRegistrationRequest {

    @SerializedName("nom")
    private String lastName;

    @SerializedName("prenom")
    private String firstName;

    @SerializedName("cin")
    private String nationalId;

    @SerializedName("gsm")
    private String phoneNumber;

    @SerializedName("typepiece")
    private String documentType;

    @SerializedName("selfie")
    private String selfieImage;

    /**
     * Last name comes before first name here. A swapped call site still compiles, because every
     * argument is a String.
     */
    public ClientRegistrationRequest(String lastName, String firstName, String nationalId, String phoneNumber, String documentType, String selfieImage) {
        this.lastName = lastName;
        this.firstName = firstName;
        this.nationalId = nationalId;
        this.phoneNumber = phoneNumber;
        this.documentType = documentType;
        this.selfieImage = selfieImage;
    }
}
