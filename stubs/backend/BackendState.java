/*
 * Stand-in for the app's backend server, which is not available: the server's state, held in
 * memory and seeded from the class-path resource backend/seed.json (accounts, merchants, micro-
 * finance providers and due items, students, bills, mandates, the latest app version). Every
 * answer of BackendStandIn is computed from this state and every mutation changes it. Tests read
 * it through the public fields and the accessors below.
 */
package backend;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class BackendState {

    public static final String SEED_RESOURCE = "backend/seed.json";

    /** The seed file's shape; the same object then holds the live state. */
    public static class Data {
        public Version version = new Version();
        public Config config = new Config();
        public List<Account> accounts = new ArrayList<>();
        public List<Merchant> merchants = new ArrayList<>();
        public List<ImfProvider> imfProviders = new ArrayList<>();
        public List<DueItem> dueItems = new ArrayList<>();
        public List<Student> students = new ArrayList<>();
        public List<Bill> bills = new ArrayList<>();
        public List<Mandate> mandates = new ArrayList<>();
        public List<OrganisationPayment> organisationPayments = new ArrayList<>();
        public List<ChatMessage> messages = new ArrayList<>();
    }

    public static class Version {
        public String version = "1.8.0";
        public boolean forceUpdate;
        public String code = "00";
    }

    /** Amounts in millimes; the card-gateway bounds in dinars, as the gateway answers them. */
    public static class Config {
        public long transferMin = 1000;
        public long transferMax = 2000000;
        public long transferFee = 500;
        public long mandateCommissionMinute = 2500;
        public long mandateCommissionOrdinaire = 1500;
        public int mandateValidityDays = 30;
        public String gatewayApiVersion = "50";
        public String gatewayMerchant = "TESTMERCHANT01";
        public String minRecharge = "10";
        public String maxRecharge = "500";
    }

    public static class Account {
        public String phone;
        public String cardNumber;
        public String cardPin;
        public String cardExpiry;
        public boolean cardBlocked;
        /** 0 CIN, 1 passport, 2 residence card. */
        public int documentType;
        public String documentNumber;
        public String firstName;
        public String lastName;
        public String password;
        /** "C" customer, "M" merchant. */
        public String userType = "C";
        /** For a merchant account: the merchant id it collects for. */
        public String merchantId;
        public long balance;
        /** Absent (null) when the account has no such balance. */
        public Long restoBalance;
        public Long fuelBalance;
        public Long medicalBalance;
        /** Tokens already activated, with an open session, when the seed is read (a registered device). */
        public List<String> tokens = new ArrayList<>();
        public boolean closed;
        public String pushToken;
        public String chatToken;
        public List<Operation> operations = new ArrayList<>();

        public String fullName() {
            return (firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName);
        }

        public String cardLast4() {
            return cardNumber == null || cardNumber.length() < 4 ? "" : cardNumber.substring(cardNumber.length() - 4);
        }
    }

    public static class Merchant {
        public String merchantId;
        public String name;
        public String city;
        public String terminal;
        public String categoryCode;
        public String merchantType;
        public String postalCode;
        public String tag55;
        public Double tag56;
        public Double tag57;
        /** The account credited by payments to this merchant (may be null). */
        public String accountPhone;
        public long collected;

        /** The id the merchant's own QR carries in tag 04: the merchant id without its last character. */
        public String qrIdentifier() {
            return merchantId == null || merchantId.isEmpty() ? "" : merchantId.substring(0, merchantId.length() - 1);
        }
    }

    public static class ImfProvider {
        public int id;
        public String label;
        /** "3" lets the customer pay another amount than the due one. */
        public String paymentType;
    }

    public static class DueItem {
        public String id;
        public int imfId;
        public String phone;
        public String lastName;
        public String firstName;
        public String nationalId;
        public long amount;
        /** yyyyMMdd */
        public String dueDate;
        public boolean paid;
    }

    public static class Student {
        public String id;
        public String fullName;
        public String school;
        public long amount;
        public boolean paid;
        public String authorization;
    }

    public static class Bill {
        public String organisation;
        public String reference;
        public String holder;
        public long amount;
        public boolean paid;
    }

    public static class Mandate {
        public String code;
        /** "minute" or "ordinaire". */
        public String type;
        public long amount;
        public String name;
        public String phone;
        public String issuerPhone;
        public String validity;
        public String authorization;
        public boolean cashed;
    }

    /** A payment an organisation (or a money-transfer company) holds for a beneficiary. */
    public static class OrganisationPayment {
        /** The organism code the app sends: bourse, cnss-cnrps-cnam, autres, western union... */
        public String organism;
        public String identifier;
        public String secondIdentifier;
        public String reference;
        public long amount;
        public boolean cashed;
    }

    public static class ChatMessage {
        public String id;
        public String sender;
        public String receiver;
        public String text;
        public String date;
        public boolean read;
    }

    /** A recorded operation, the source of the statement. */
    public static class Operation {
        public long time;
        /** In the seed: the operation's age in days, from which reset() sets time. */
        public Integer daysAgo;
        public String service;
        public String counterpart;
        public long amount;
        /** "D" debit, "C" credit. */
        public String direction;
        public String authorization;
        public String reason;
        public boolean family;
    }

    /** A device token handed out by the server. */
    public static class Session {
        public String phone;
        public boolean activated;
        public boolean open;
        public String activationCode;
    }

    /** A customer registering without a card, and the card-gateway session opened for them. */
    public static class Registration {
        public String lastName;
        public String firstName;
        public String documentNumber;
        public String documentType;
        public String phone;
        public int selfieLength;
        public String sessionId;
        public String orderId;
        public String transactionId;
        public String threeDSecureId;
        public String cardNumber;
        public boolean cardChecked;
        public String issuedCard;
        public long paidAmount;
        public boolean done;
    }

    /** A transfer the server checked and the customer still has to confirm with the PIN. */
    public static class PendingTransfer {
        public String fromPhone;
        public String toPhone;
        public long amount;
        public long fee;
    }

    /** A merchant payment looked up from a QR and waiting for the PIN. */
    public static class PendingPayment {
        public String payerPhone;
        public String merchantId;
        public long amount;
        public long fee;
        public String balanceKind;
        public boolean paid;
    }

    public Data data;
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    public final Map<String, Registration> registrations = new LinkedHashMap<>();
    public final Map<String, PendingTransfer> pendingTransfers = new LinkedHashMap<>();
    public final Map<String, PendingPayment> pendingPayments = new LinkedHashMap<>();
    /** The last activation code sent "by SMS" to each phone. */
    public final Map<String, String> activationCodes = new LinkedHashMap<>();

    private final Random random = new Random();
    private long counter = 100000;

    public BackendState() {
        reset();
    }

    /** Puts the state back to the seed. */
    public synchronized void reset() {
        data = readSeed();
        sessions.clear();
        registrations.clear();
        pendingTransfers.clear();
        pendingPayments.clear();
        activationCodes.clear();
        for (Account account : data.accounts) {
            for (String token : account.tokens) {
                Session session = new Session();
                session.phone = account.phone;
                session.activated = true;
                // A device that registered earlier: its session is still open on the server.
                session.open = true;
                sessions.put(token, session);
            }
            for (Operation operation : account.operations) {
                if (operation.daysAgo != null) {
                    operation.time = System.currentTimeMillis() - operation.daysAgo * 24L * 3600 * 1000;
                }
            }
            if (account.chatToken == null) {
                account.chatToken = "chat-" + account.phone;
            }
        }
    }

    private static Data readSeed() {
        try {
            InputStream in = BackendState.class.getClassLoader().getResourceAsStream(SEED_RESOURCE);
            if (in == null) {
                // Run from the source tree without the resources copied.
                in = Files.newInputStream(Paths.get("stubs", SEED_RESOURCE));
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, Data.class);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + SEED_RESOURCE, e);
        }
    }

    // ---- reads and settings for tests and runs

    public synchronized Account account(String phone) {
        String wanted = normalizePhone(phone);
        for (Account account : data.accounts) {
            if (wanted.equals(account.phone)) {
                return account;
            }
        }
        return null;
    }

    /** The activation code last sent to this phone, or null. */
    public synchronized String activationCode(String phone) {
        return activationCodes.get(normalizePhone(phone));
    }

    public synchronized void setLatestVersion(String version, boolean forceUpdate) {
        data.version.version = version;
        data.version.forceUpdate = forceUpdate;
    }

    /** Ends the server sessions of this phone: its next calls are answered "12". */
    public synchronized void expireSession(String phone) {
        String wanted = normalizePhone(phone);
        for (Session session : sessions.values()) {
            if (wanted.equals(session.phone)) {
                session.open = false;
            }
        }
    }

    public synchronized Merchant merchant(String merchantId) {
        for (Merchant merchant : data.merchants) {
            if (merchant.merchantId.equals(merchantId)) {
                return merchant;
            }
        }
        return null;
    }

    // ---- helpers for the server

    synchronized String nextId(String prefix) {
        return prefix + (++counter);
    }

    synchronized String digits(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(random.nextInt(10));
        }
        return builder.toString();
    }

    static String normalizePhone(String phone) {
        if (phone == null) {
            return "";
        }
        String digits = phone.replaceAll("[^0-9]", "");
        if (digits.startsWith("00216")) {
            digits = digits.substring(5);
        } else if (digits.startsWith("216") && digits.length() == 11) {
            digits = digits.substring(3);
        }
        return digits;
    }

    static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(time));
    }

    void record(Account account, String service, String counterpart, long amount, String direction,
                String authorization, String reason, boolean family) {
        Operation operation = new Operation();
        operation.time = System.currentTimeMillis();
        operation.service = service;
        operation.counterpart = counterpart == null ? "" : counterpart;
        operation.amount = amount;
        operation.direction = direction;
        operation.authorization = authorization == null ? "" : authorization;
        operation.reason = reason == null ? service : reason;
        operation.family = family;
        account.operations.add(operation);
    }
}
