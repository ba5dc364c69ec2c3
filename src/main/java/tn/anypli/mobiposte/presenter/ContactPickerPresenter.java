/*
 * Forwards user actions on a contact and form screen to the view and validates the form. Field
 * clicks and focus gain open the contact dialog. A returned contact pick is read through the
 * view's query method and cleaned into a local phone number. validateForm either reports one error
 * code or formats the amount and moves on to confirmation, and saved state passed to onCreate
 * refills the fields.
 */
package tn.anypli.mobiposte.presenter;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

import javax.inject.Inject;

import tn.anypli.mobiposte.contract.MapPresenter;
import tn.anypli.mobiposte.contract.MapView;
import tn.anypli.mobiposte.util.AppUtils;
import tn.anypli.mobiposte.util.Logger;

public class ContactPickerPresenter<V extends MapView> extends BasePresenter<V> implements MapPresenter<V> {
  /**
   * Log tag used only when reading a picked contact fails.
   */
  private final static String TAG = "u4";

  @Inject
  public ContactPickerPresenter() {}

  @Override
  public void onContactPickChosen() {
    getView().checkContactPermission();
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      showLoading();
    }
  }

  /**
   * Opens the contact dialog; onFocusChange and onContactFieldClicked share this action.
   */
  private void showLoading() {
    getView().showContactDialog();
  }

  /**
   * Shows no errors; passes its arguments unchanged and in the same order to
   * navigateToConfirmation.
   */
  private void showFormErrors(String recipientPhoneNumber, String amount,
                              String name, String comment, String reference) {
    getView().navigateToConfirmation(recipientPhoneNumber, amount, name, comment, reference);
  }

  @Override
  public void onContactFieldClicked() {
    showLoading();
  }

  @Override
  public void onCreate(Bundle bundle) {
    if (bundle != null) {
      String number = bundle.getString("recipient_phone_number");
      String amount = bundle.getString("mandate_amount");
      getView().fillFields(number, amount);
    }
  }

  @Override
  public void onManualInputChosen() {
    getView().focusPhoneNumber();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 1000 with RESULT_OK is handled; cancelled or other results are ignored.
    if (requestCode == 1000
        && resultCode == Activity.RESULT_OK) {
      Uri uri = data.getData();
      if (uri != null) {
        String[] fields = {ContactsContract.CommonDataKinds.Phone.NUMBER};
        try {
          // Only the first row is read, and only its phone number column.
          Cursor cursor = getView().queryContacts(uri, fields, null, null, null);
          if(cursor != null){
            if (cursor.moveToFirst()) {

              int contactNumColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
              String contactNumberString = cursor.getString(contactNumColumnIndex);
              // Strips the country prefix in either written form, then all whitespace, e.g. "+216
              // 12 345 678" becomes "12345678".
              if (contactNumberString.contains("+216")) {
                contactNumberString = contactNumberString.replace("+216", "");
              }

              if (contactNumberString.contains("00 216")) {
                contactNumberString = contactNumberString.replace("00 216", "");
              }

              contactNumberString = contactNumberString.replaceAll("\\s+", "");

              cursor.close();
              getView().setPhoneNumber(contactNumberString);
            }
          }
        } catch (Exception e) {
          // Any failure while querying or reading the contact is logged and leaves the phone field
          // unchanged.
          Logger.log(TAG, e.toString());
        }
      }
    }
  }

  @Override
  public void validateForm(boolean loading, String mandateId, String recipientPhoneNumber, String amount,
                String comment, String reference) {
    // Reports only the first failing check, in this order: loading 0, empty recipientPhoneNumber
    // 3, recipientPhoneNumber rejected by AppUtils.isValidAmount 6, empty amount 2, empty comment
    // 1, empty reference 4, reference shorter than 8 characters 5.
    if (loading) {
      getView().showValidationError(0);
    } else if (TextUtils.isEmpty(recipientPhoneNumber)) {
      getView().showValidationError(3);
    } else if (!AppUtils.isValidAmount(AppUtils.normalizeNumber(recipientPhoneNumber))) {
      getView().showValidationError(6);
    } else if (TextUtils.isEmpty(amount)) {
      getView().showValidationError(2);
    } else if (TextUtils.isEmpty(comment)) {
      getView().showValidationError(1);
    }  else if (TextUtils.isEmpty(reference)) {
      getView().showValidationError(4);
    } else if (reference.length() < 8) {
      getView().showValidationError(5);
    } else {
      // Formats recipientPhoneNumber to three decimals, e.g. "7,5" becomes "7.500". The result
      // goes in as the second argument and the amount argument as the third.
      String formattedAmount = String.format(Locale.ENGLISH, "%.3f", Double.parseDouble(AppUtils.normalizeNumber(recipientPhoneNumber).replace(',', '.')));
      showFormErrors(mandateId, formattedAmount, amount, comment, reference);
    }
  }
}
