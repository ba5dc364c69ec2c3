package tn.anypli.mobiposte.data.db;

import tn.anypli.mobiposte.models.chat.Contact;

import java.util.List;

/**
 * Reads and writes on the contact table, keyed by phoneNumber.
 */
public interface ContactDao {

    long insert(Contact contact);

    List<Contact> getAll();
}
