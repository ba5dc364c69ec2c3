package tn.anypli.mobiposte.contract;

/**
 * Contacts view. The String arguments carry cursor column values, numbered by column position as
 * in their names.
 */
public interface ContactsView extends BaseView {

    void showNoContacts();

    void showContact(String cursorColumn0, String cursorColumn1, String cursorColumn2);

    void showAccount(String cursorColumn0, String cursorColumn1, String cursorColumn2);

    void showMessage(int messageId, String info);

    void showContactDetails(String cursorColumn0, String cursorColumn1, String cursorColumn2, String cursorColumn3);
}
