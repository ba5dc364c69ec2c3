/*
 * Room data-access implementation for the recipients table, which maps each PaymentSession to a
 * row of id, phone number, names, address and postal code. The constructor builds three
 * prepared-statement adapters once: insert-or-replace, delete by id and update by id. The write
 * methods wrap these adapters in a transaction inside a Completable, and getAll reads every row
 * into a list inside a Single. No database work runs until the returned Completable or Single is
 * subscribed, and it then runs on the subscribing thread unless the caller schedules it elsewhere.
 */
package tn.anypli.mobiposte.data.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import tn.anypli.mobiposte.response.payment.PaymentSession;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecipientDaoImpl implements RecipientDao {

    /**
     * All three adapters and every query go through this one database.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<PaymentSession> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<PaymentSession> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<PaymentSession> updateAdapter;

    public RecipientDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<PaymentSession>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so if the id column auto-assigns keys,
                // an entity not yet stored gets a new key from the database; OR REPLACE makes an
                // insert with an existing id overwrite that row instead of failing.
                return "INSERT OR REPLACE INTO `recipients` (`id`,`phoneNumber`,`lastName`,`firstName`,`address`,`postal_code`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PaymentSession value) {
                // Bind positions follow the column order in the query (1 id, 2 phone, 3 last name,
                // 4 first name, 5 address, 6 postal code), and each null string is bound with
                // bindNull because bindString does not accept null.
                stmt.bindLong(1, value.getId());
                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPhoneNumber());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLastName());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFirstName());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAddress());
                }
                if (value.getPostalCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPostalCode());
                }
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<PaymentSession>(database) {
            @Override
            public String createQuery() {
                // Only the id selects the row; the entity's other fields are ignored, and an id
                // with no match deletes nothing.
                return "DELETE FROM `recipients` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PaymentSession value) {
                stmt.bindLong(1, value.getId());
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<PaymentSession>(database) {
            @Override
            public String createQuery() {
                // The WHERE id is bound from the same getId value as the SET id, so this statement
                // never changes a row's key; OR ABORT fails the statement on a constraint
                // conflict.
                return "UPDATE OR ABORT `recipients` SET `id` = ?,`phoneNumber` = ?,`lastName` = ?,`firstName` = ?,`address` = ?,`postal_code` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PaymentSession value) {
                stmt.bindLong(1, value.getId());
                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPhoneNumber());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLastName());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFirstName());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAddress());
                }
                if (value.getPostalCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPostalCode());
                }
                // Position 7 fills the WHERE clause, so an entity with id 5 rewrites only the row
                // whose id is 5.
                stmt.bindLong(7, value.getId());
            }
        };
    }

    @Override
    public Completable delete(PaymentSession recipient) {
        // fromCallable defers the work, so nothing is deleted until subscription, and each new
        // subscription runs the delete again.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The transaction commits only if it is marked successful before endTransaction;
                // if handle throws, the change is rolled back and the exception reaches the
                // subscriber as an error.
                database.beginTransaction();
                try {
                    // The affected-row count from handle is dropped, so deleting a missing id
                    // still completes normally.
                    deletionAdapter.handle(recipient);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable insert(PaymentSession entity) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    // This insert form returns nothing, so a key assigned by the database is not
                    // written back into the entity.
                    insertionAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable update(PaymentSession recipient) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    // As with delete, the row count is ignored, so updating an id that is not
                    // stored completes without error.
                    updateAdapter.handle(recipient);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<List<PaymentSession>> getAll() {
        // The pooled query is acquired when getAll is called, not on subscription, and the 0 means
        // it takes no bind arguments; every subscription to the returned Single reuses this one
        // statement.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM recipients", 0);
        return RxRoom.createSingle(new Callable<List<PaymentSession>>() {
            // Returns the pooled query once the callable is collected.
            @Override
            protected void finalize() {
                statement.release();
            }

            @Override
            public List<PaymentSession> call() throws Exception {
                // false skips copying the cursor into memory, and null passes no cancellation
                // signal.
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Column indexes are looked up by name once per run; a missing column throws
                    // before any row is read, and the Single fails.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                    int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int postalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postal_code");
                    // The list is sized from the row count, so an empty table gives an empty list,
                    // never null.
                    List<PaymentSession> result = new ArrayList<PaymentSession>(cursor.getCount());
                    while(cursor.moveToNext()) {
                        PaymentSession item = new PaymentSession();
                        // Each row gets a fresh entity, and string columns stored as NULL come
                        // back as null fields.
                        item.setId(cursor.getInt(idIndex));
                        item.setPhoneNumber(cursor.getString(phoneNumberIndex));
                        item.setLastName(cursor.getString(lastNameIndex));
                        item.setFirstName(cursor.getString(firstNameIndex));
                        item.setAddress(cursor.getString(addressIndex));
                        item.setPostalCode(cursor.getString(postalCodeIndex));
                        result.add(item);
                    }
                    return result;
                } finally {
                    // Closing in finally releases the cursor even when a column lookup or a row
                    // read throws.
                    cursor.close();
                }
            }
        });
    }

}
