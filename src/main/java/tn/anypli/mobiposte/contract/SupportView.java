package tn.anypli.mobiposte.contract;

/**
 * Support view with notice, agency, date field and contact displays.
 */
public interface SupportView extends BaseView {

    void showNotice(String warning, String email, String icon);

    void showAgency(String agencyId, String details);

    void showDateField(int dateField);

    void showContactInfo(String contact, String phone, String email);

    void showDetails(String details, String contact);

}
