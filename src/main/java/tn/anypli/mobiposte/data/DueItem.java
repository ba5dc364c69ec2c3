/*
 * Serializable Gson model of one entry in the "listeech" array of DueItemsResponse: entry id, last
 * and first name, national id, amount, imfId and due date, all kept as strings.
 */
package tn.anypli.mobiposte.data;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import tn.anypli.mobiposte.util.AppUtils;

public class DueItem implements Serializable {

    @SerializedName("id_echeance")
    private String echeanceId;

    @SerializedName("nom")
    private String lastName;

    @SerializedName("prenom")
    private String firstName;

    @SerializedName("cin")
    private String nationalId;

    @SerializedName("montant")
    private String amount;

    @SerializedName("id_imf")
    private String imfId;

    @SerializedName("dateecheance")
    private String dueDate;

    /**
     * Only the amount passes through AppUtils.normalizeInteger; every other getter returns the raw
     * JSON string, null when the key was absent.
     */
    public String getAmount() {
        return AppUtils.normalizeInteger(amount);
    }

    public String getNationalId() {
        return nationalId;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getEcheanceId() {
        return echeanceId;
    }

    public String getImfId() {
        return imfId;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }
}
