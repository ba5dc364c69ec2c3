/*
 * Callback passing back a selected PaymentSession.
 */
package tn.anypli.mobiposte.callback;

import tn.anypli.mobiposte.response.payment.PaymentSession;

public interface ImfItemListener {
    void onImfItemSelected(PaymentSession creance);
}
