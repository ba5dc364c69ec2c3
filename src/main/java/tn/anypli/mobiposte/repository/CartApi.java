/*
 * Declares cart operations: submitting an order remotely, plus adding, updating, removing and
 * listing payment sessions, where the three changes return Completables that signal only
 * completion or error.
 */
package tn.anypli.mobiposte.repository;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import tn.anypli.mobiposte.response.payment.PaymentResponse;
import tn.anypli.mobiposte.response.payment.PaymentSession;

public interface CartApi {
    Observable<PaymentResponse> submitOrder(String bank, String langage, String account, double amount, String currency, String pin, String bolt, String mobipost,String latitude,String longitude,String address,String infoId,String detailId);

    Completable addItem(PaymentSession payment);
    Completable updateItem(PaymentSession payment);
    Completable removeItem(PaymentSession payment);
    Observable<List<PaymentSession>> listItems();
    String getToken();
}
