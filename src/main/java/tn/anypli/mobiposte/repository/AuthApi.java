package tn.anypli.mobiposte.repository;

public interface AuthApi {
    c.b.l<String> login(String bank,String langage,String account);

    /**
     * These return plain booleans directly, unlike login's wrapped result.
     */
    boolean isLoggedIn();
    boolean isRegistered();


}
