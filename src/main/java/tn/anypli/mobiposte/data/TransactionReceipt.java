/*
 * Serializable Gson model of a transaction's receipt data: return code, merchant id and name,
 * transaction id, city, merchant card and source card.
 */
package tn.anypli.mobiposte.data;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TransactionReceipt implements Serializable {
    @SerializedName("codeRetour")
    private String returnCode;

    @SerializedName("idcommercant")
    private String merchantId;

    @SerializedName("nomcommercant")
    private String merchantName;

    @SerializedName("id_transaction")
    private String transactionId;

    @SerializedName("city")
    private String city;

    @SerializedName("cartecomm")
    private String merchantCard;

    @SerializedName("cartesource")
    private String sourceCard;

    public String getSourceCard() {
        return sourceCard;
    }

    /**
     * City and merchant name fall back to "" when absent; the source card, return code, merchant
     * id and transaction id getters may return null.
     */
    public String getCity() {
        return city == null ? "" : city;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName == null ? "" : merchantName;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
