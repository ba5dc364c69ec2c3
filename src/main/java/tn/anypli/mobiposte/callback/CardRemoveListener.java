/*
 * Callback invoked with the Message tied to a removed card.
 */
package tn.anypli.mobiposte.callback;

import tn.anypli.mobiposte.data.model.Message;

public interface CardRemoveListener {
    void onCardRemoved(Message message);
}
