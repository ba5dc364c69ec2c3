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

    // Room columns of the recipients table (RecipientDaoImpl). The recipient screens keep the id
    // in retryCount, the last name in phoneNumber, the first name in reference, the mobile in
    // sessionId, the address in token and the postal code in otp. The phoneNumber column stores
    // phoneNumber (the last name) and the lastName column stores sessionId (the mobile).

    public int getId() {
        return retryCount;
    }

    public void setId(int id) {
        this.retryCount = id;
    }

    public String getLastName() {
        return sessionId;
    }

    public void setLastName(String lastName) {
        this.sessionId = lastName;
    }

    public String getFirstName() {
        return reference;
    }

    public void setFirstName(String firstName) {
        this.reference = firstName;
    }

    public String getAddress() {
        return token;
    }

    public void setAddress(String address) {
        this.token = address;
    }

    public String getPostalCode() {
        return otp;
    }

    public void setPostalCode(String postalCode) {
        this.otp = postalCode;
    }
}
