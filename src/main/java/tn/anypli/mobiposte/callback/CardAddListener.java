/*
 * Callback invoked with the MessageBundle of a card that was added.
 */
package tn.anypli.mobiposte.callback;

import tn.anypli.mobiposte.data.model.MessageBundle;

public interface CardAddListener {

    void onCardAdded(MessageBundle card);

}
