/*
 * Serializable, read-only Gson model of one "imf" entry: numeric imfId, label, logo string and
 * payment type.
 */
package tn.anypli.mobiposte.data;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ImfProvider implements Serializable {
    /**
     * Declared as int, so a missing "id_imf" leaves 0 rather than null.
     */
    @SerializedName("id_imf")
    private int imfId;

    @SerializedName("libelle_imf")
    private String label;

    @SerializedName("logo")
    private String logo;

    @SerializedName("typePaiement")
    private String paymentType;

    public int getImfId() {
        return imfId;
    }

    public String getLabel() {
        return label;
    }

    public String getLogo() {
        return logo;
    }

    public String getPaymentType() {
        return paymentType;
    }
}
