/*
 * Declares the database type, whose accessors hand out the message, contact and recipient
 * data-access objects.
 */
package tn.anypli.mobiposte.data.db;

import androidx.room.RoomDatabase;

public abstract class MobiPosteDatabase extends RoomDatabase {

    public abstract MessageDao messageDao();

    public abstract ContactDao contactDao();

    public abstract RecipientDao recipientDao();
}
