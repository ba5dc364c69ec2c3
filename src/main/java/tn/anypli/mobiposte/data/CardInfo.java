/*
 * Serializable Gson model of a card record: return code, token, holder name, balance, card number
 * and card type. The return code, full name and card type getters replace a missing value with an
 * empty string, while getToken returns the raw token, which may be null.
 */
package tn.anypli.mobiposte.data;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CardInfo implements Serializable {

    @SerializedName("codeRetour")
    private String returnCode;
    @SerializedName("token")
    private String token;
    @SerializedName("nomprenom")
    private String fullName;
    @SerializedName("solde")
    private String balance;
    @SerializedName("numcarte")
    private String cardNumber;
    @SerializedName("typeCarte")
    private String cardType;

    public String getReturnCode() {
        return returnCode != null ? returnCode : "";
    }

    public String getFullName() {
        return fullName != null ? fullName : "";
    }

    public String getToken() {
        return token;
    }

    public String getCardType() {
        return cardType != null ? cardType : "";
    }
}
