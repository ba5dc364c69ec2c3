/*
 * Callback pairing a PaymentSession with an integer imfId when it is added or removed.
 */
package tn.anypli.mobiposte.callback;

import tn.anypli.mobiposte.response.payment.PaymentSession;

public interface ImfItemActionListener {
    void onImfItemAdded(PaymentSession creance, int imfId);
    void onImfItemRemoved(PaymentSession creance, int imfId);
}
