/*
 * View callback that receives a list of PaymentSession entries; ItemDetailView presenters target
 * it.
 */
package tn.anypli.mobiposte.contract;

import java.util.List;

import tn.anypli.mobiposte.response.payment.PaymentSession;

public interface TransactionListView extends BaseView {


    void showEntries(List<PaymentSession> entries);
}
