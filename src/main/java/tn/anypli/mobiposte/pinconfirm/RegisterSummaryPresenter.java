/*
 * Restores the amount, card number, id and phone from the saved bundle in onCreate and immediately
 * sends a formatted summary to the view. The getters then return the restored values, or null
 * before onCreate or when no bundle was given.
 */
package tn.anypli.mobiposte.pinconfirm;

import android.os.Bundle;

import javax.inject.Inject;

import tn.anypli.mobiposte.contract.ProfilePresenter;
import tn.anypli.mobiposte.contract.ProfileView;
import tn.anypli.mobiposte.presenter.BasePresenter;
import tn.anypli.mobiposte.util.AppUtils;
import tn.anypli.mobiposte.util.Logger;

public class RegisterSummaryPresenter<V extends ProfileView>
        extends BasePresenter<V>
        implements ProfilePresenter<V> {

    private static final String TAG = "c0";

    private String amount;
    private String cardNumber;
    private String summaryId;
    private String phone;

    @Inject
    public RegisterSummaryPresenter() {
    }

    @Override
    public String getCardNumber() {
        return cardNumber;
    }

    @Override
    public String getId() {
        return summaryId;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            amount = savedInstanceState.getString(
                    "register_summary_amount");
            cardNumber = savedInstanceState.getString(
                    "register_summary_card_number");
            summaryId = savedInstanceState.getString(
                    "register_summary_id");
            phone = savedInstanceState.getString(
                    "register_summary_phone");

            // The amount is multiplied by 1000 before formatting: "25" becomes "25000". A
            // non-numeric amount is logged and formatted as 0.
            int millimes = 0;
            try {
                millimes = Integer.parseInt(amount) * 1000;
            } catch(NumberFormatException e) {
                Logger.log(TAG, e.toString());
            }

            // Forward data to view
            getView().showSummary(
                    AppUtils.formatMillimesToDinars(String.valueOf(millimes), false),
                    cardNumber.replaceAll("\\d{4}",
                            "$0 "));
        }
    }
}
