/*
 * Pairs a contact header with that contact's messages so both can be serialized together. The list
 * is stored by reference, so later changes to it show through getMessages.
 */
package tn.anypli.mobiposte.data.model;

import java.io.Serializable;
import java.util.List;

public class MessageBundle implements Serializable {

    private StringTriple header;

    private List<Message> messages;

    public MessageBundle(StringTriple header, List<Message> messages) {
        this.header = header;
        this.messages = messages;
    }

    public StringTriple getHeader() {
        return header;
    }

    public List<Message> getMessages() {
        return messages;
    }
}
