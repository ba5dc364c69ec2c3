/*
 * View callbacks for a recipient form: validation errors, field filling, a contact dialog and
 * permission check, phone focus and value, navigation to confirmation, and a contacts query
 * returning a Cursor for a Uri, projection, selection, arguments and sort order.
 */
package tn.anypli.mobiposte.contract;

import android.database.Cursor;
import android.net.Uri;

public interface MapView extends BaseView {

    void showValidationError(int message);

    void fillFields(String phoneNumberClient, String amount);

    void showContactDialog();

    void setPhoneNumber(String phoneNumber);

    void focusPhoneNumber();

    void navigateToConfirmation(String typeMandate, String amount, String firstName, String lastName, String phoneNumber);

    void checkContactPermission();

    Cursor queryContacts(Uri addressUri, String[] projection, String selection, String[] args, String sortOrder);
}
