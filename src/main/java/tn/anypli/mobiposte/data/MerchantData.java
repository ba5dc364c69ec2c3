/*
 * Gson model of merchant details: return code, name, city, merchant id, an extra identifier,
 * category code, type, postal code and three tagged values. tag55 is text, while tag56 and tag57
 * are numbers. Every getter returns the stored value unchanged.
 */
package tn.anypli.mobiposte.data;

import com.google.gson.annotations.SerializedName;

public class MerchantData {
    @SerializedName("coderetour")
    private String returnCode;

    @SerializedName("merchantName")
    private String merchantName;

    @SerializedName("merchantCity")
    private String merchantCity;

    @SerializedName("merchantId")
    private String merchantId;

    @SerializedName("merchantIdentifierMastercard04")
    private String merchantIdentifier;

    @SerializedName("merchantCategoryCode")
    private String merchantCategoryCode;

    @SerializedName("merchantType")
    private String merchantType;

    @SerializedName("codepostal")
    private String postalCode;

    @SerializedName("tag55")
    private String tag55;

    /**
     * Boxed Double, so an absent "tag56" stays null.
     */
    @SerializedName("tag56")
    private Double tag56;

    @SerializedName("tag57")
    private Double tag57;

    public String getMerchantCategoryCode() {
        return merchantCategoryCode;
    }

    public String getMerchantCity() {
        return merchantCity;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getTag55() {
        return tag55;
    }

    /**
     * Unboxes into a primitive double, so reading it when the response lacked "tag56" throws
     * NullPointerException; getTag57 behaves the same way for "tag57".
     */
    public double getTag56() {
        return tag56;
    }

    public double getTag57() {
        return tag57;
    }
}
