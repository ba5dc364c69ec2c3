package tn.anypli.mobiposte.data.db;

import c.b.l;

import tn.anypli.mobiposte.models.pension.Recipient;

import java.util.List;

public interface RecipientDao {
    /**
     * Unlike ContactDao and MessageDao, no method here returns a plain result.
     */
    c.b.b_2 insert(Recipient recipient);

    l<List<Recipient>> getAll();

    c.b.b_2 delete(Recipient recipient);

    c.b.b_2 update(Recipient recipient);
}
