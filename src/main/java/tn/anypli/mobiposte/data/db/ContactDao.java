package tn.anypli.mobiposte.data.db;

import tn.anypli.mobiposte.data.model.StringTriple;

import java.util.List;

/**
 * Reads and writes on the contact table, keyed by phoneNumber.
 */
public interface ContactDao {

    long insert(StringTriple contact);

    List<StringTriple> getAll();
}
