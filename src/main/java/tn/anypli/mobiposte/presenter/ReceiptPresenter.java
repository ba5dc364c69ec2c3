/*
 * Reads receipt details from the creation Bundle and hands them to the view in a single
 * showReceipt call. Before that, it records the returned amount in the shared TransactionState
 * singleton. args is dereferenced at once, so it must not be null.
 */
package tn.anypli.mobiposte.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import javax.inject.Inject;

import tn.anypli.mobiposte.contract.DeliveryPresenter;
import tn.anypli.mobiposte.contract.DeliveryView;
import tn.anypli.mobiposte.data.TransactionState;

public class ReceiptPresenter<V extends DeliveryView> extends BasePresenter<V> implements DeliveryPresenter<V> {

    @Inject
    public ReceiptPresenter() {
    }

    @Override
    public void onCreate(Bundle args) {
        String authorization = args.getString("authorization");
        String date = args.getString("date");
        // getDouble yields 0.0 for a missing key, so a Bundle without amount_response still stores
        // the string "0.0" as the amount.
        double amountResponse = args.getDouble("amount_response");
        double amount = args.getDouble("amount");
        double fee = args.getDouble("fee");
        String currentAmount = String.valueOf(amountResponse);

        if (!TextUtils.isEmpty(currentAmount)) {
            TransactionState.getInstance().setAmount(currentAmount);
        }

        String merchantName = args.getString("merchant_name");
        String merchantNumber = args.getString("merchant_id");
        String merchantCity = args.getString("merchant_city");
        String merchantCard = args.getString("merchant_card");

        // The argument order differs from the read order: merchant city is passed before the
        // merchant_id value.
        getView().showReceipt(authorization, date, merchantName, merchantCity, merchantNumber, merchantCard, amount, fee);
    }
}
