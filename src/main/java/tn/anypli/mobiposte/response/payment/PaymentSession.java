package tn.anypli.mobiposte.response.payment;

/**
 * Mutable holder for one payment flow. The constructor sets nothing, so every string starts as
 * null and retryCount starts at 0 until the setters run.
 */
public class PaymentSession {

    private int retryCount;
    private String sessionId;
    private String reference;
    private String phoneNumber;
    private String token;
    private String otp;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getOtp() {
        return otp;
    }
}
