package tn.anypli.mobiposte.contract;

import android.database.Cursor;
import android.net.Uri;

/**
 * Map view. queryContacts takes the same arguments as ContentResolver.query, in the same order:
 * uri, projection, selection, args, sortOrder.
 */
public interface MapView extends BaseView {

    void showErrorMessage(int messageId);

    void openLink(String link, String validationParam);

    void showContactPicker();

    void openUrl(String link);

    void showForm();

    void showContactDetails(String cardId, String destination, String validationParam, String url, String postalCode);

    void closeScreen();

    Cursor queryContacts(Uri addressUri, String[] projection, String selection, String[] args, String sortOrder);
}
