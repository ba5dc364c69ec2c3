/*
 * Holds a beneficiary lookup reply with the holder's name, an amount and an establishment id,
 * filled by Gson and Serializable as one object.
 */
package tn.anypli.mobiposte.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import tn.anypli.mobiposte.util.AppUtils;

public class BeneficiaryResponse implements Serializable {

    /**
     * Gson accepts either spelling of the return-code key when reading and writes coderetour;
     * getCode turns an absent value into an empty string.
     */
    @SerializedName(value = "coderetour", alternate = "codeRetour")
    private String code;

    @SerializedName(value = "nomprenom")
    private String fullName;

    @SerializedName(value = "montant")
    private String amount;

    @SerializedName(value = "idetablissement")
    private String establishmentId;

    @SerializedName(value = "message")
    private String message;

    public String getAmount() {
        return AppUtils.normalizeInteger(amount);
    }

    public String getCode() {
        return code != null ? code : "";
    }

    public String getEstablishmentId() {
        return establishmentId;
    }

    public String getFullName() {
        return fullName;
    }
}
