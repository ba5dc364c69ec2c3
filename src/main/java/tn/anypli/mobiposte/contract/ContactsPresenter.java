package tn.anypli.mobiposte.contract;

/**
 * Contacts presenter. resolveContact maps an id to a string for display.
 */
public interface ContactsPresenter<V extends ContactsView> extends MvpPresenter<V> {

    void onResume();

    void submit(String phoneNumber, String accountId);

    void handleAction(String actionName);

    String resolveContact(String id);
}
