package tn.anypli.mobiposte.repository;

import java.util.List;

import tn.anypli.mobiposte.model.payment.PaymentResponse;
import tn.anypli.mobiposte.response.payment.PaymentSession;

public interface CartApi {
    /**
     * The amount is a double, sent along with currency and location strings.
     */
    c.b.l<PaymentResponse> submitOrder(String bank, String langage, String account, double amount, String currency, String pin, String bolt, String mobipost,String latitude,String longitude,String address,String infoId,String detailId);

    /**
     * These methods take a whole PaymentSession rather than identifiers.
     */
    c.b.b_2 addItem(PaymentSession payment);
    c.b.b_2 updateItem(PaymentSession payment);
    c.b.b_2 removeItem(PaymentSession payment);
    c.b.l<List<PaymentSession>> listItems();
    String getToken();
}
