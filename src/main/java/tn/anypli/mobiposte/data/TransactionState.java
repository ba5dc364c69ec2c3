/*
 * Process-wide singleton holding the amount, balance, total, fee, account id and QR-code Bitmap of
 * the transaction in progress. Setters store raw strings, and the four amount-like getters return
 * only the part before the first ".". isValid checks the amount, QR code and account id. reset
 * nulls every field so the same instance can be reused.
 */
package tn.anypli.mobiposte.data;

import android.graphics.Bitmap;
import android.text.TextUtils;

public class TransactionState {
    private String amount = null;
    private String balance;
    private String total;
    private String fee;
    private String accountId = null;
    private Bitmap qrCode = null;

    /**
     * Created lazily on first getInstance; only that creation is synchronized, not the getters and
     * setters.
     */
    private static TransactionState instance;

    private TransactionState() { }

    public static synchronized TransactionState getInstance() {
        if (instance == null) {
            instance = new TransactionState();
        }
        return instance;
    }


    /**
     * Example: "150.500" gives "150". With no dot, substring(0, -1) throws and the catch returns
     * the stored string, so "150" stays "150"; a null amount also lands in the catch and returns
     * null. getBalance, getTotal and getFee follow the same pattern.
     */
    public String getAmount() {
        try {
            return amount.substring(0, amount.indexOf("."));
        } catch (Exception ignored) {
            return amount;
        }
    }

    public String getBalance() {
        try {
            return balance.substring(0, balance.indexOf("."));
        } catch (Exception ignored) {
            return balance;
        }
    }

    public String getTotal() {
        try {
            return total.substring(0, total.indexOf("."));
        } catch (Exception ignored) {
            return total;
        }
    }

    public String getFee() {
        try {
            return fee.substring(0, fee.indexOf("."));
        } catch (Exception ignored) {
            return fee;
        }
    }


    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    /**
     * Uses the truncated amount, so "0.500" passes (it yields "0") but ".500" yields "" and fails;
     * balance, total and fee are not checked.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(getAmount()) && getQrCode() != null && !TextUtils.isEmpty(getAccountId());
    }

    /**
     * Clears the QR code along with the strings, so isValid is false until amount, QR code and
     * account id are set again.
     */
    public void reset() {
        amount = null;
        fee = null;
        balance = null;
        total = null;
        accountId = null;
        qrCode = null;
    }

    public Bitmap getQrCode() {
        return qrCode;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setQrCode(Bitmap qrCode) {
        this.qrCode = qrCode;
    }
}
