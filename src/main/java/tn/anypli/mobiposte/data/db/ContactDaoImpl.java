/*
 * Stores and reads rows of the contact table, mapping each row to a StringTriple of phone number,
 * name and picture. The constructor builds one insertion adapter that insert reuses inside its own
 * transaction, while getAll runs a fresh select and copies each cursor row into a new list. Both
 * methods first assert that the database is not inside a suspending transaction.
 */
package tn.anypli.mobiposte.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import tn.anypli.mobiposte.data.model.StringTriple;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ContactDaoImpl implements ContactDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<StringTriple> insertionAdapter;

  public ContactDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<StringTriple>(database) {
      @Override
      public String createQuery() {
        // Because phoneNumber is the table's primary key, inserting a triple whose phone number
        // already exists replaces the stored name and picture instead of failing.
        return "INSERT OR REPLACE INTO `contact` (`phoneNumber`,`name`,`picture`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StringTriple value) {
        // Placeholders are filled by position (1 phone number, 2 name, 3 picture), and a null
        // getter value is bound as SQL NULL, even though the schema declares phoneNumber NOT NULL.
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPhoneNumber());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPicture());
        }
      }
    };
  }

  @Override
  public long insert(StringTriple contact) {
    database.assertNotSuspendingTransaction();
    // The transaction wraps the single insert. setTransactionSuccessful commits it, and if
    // insertAndReturnId throws, endTransaction in finally rolls it back.
    database.beginTransaction();
    try {
      // The result is the SQLite row id of the inserted or replacing row.
      long _result = insertionAdapter.insertAndReturnId(contact);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<StringTriple> getAll() {
    final String _sql = "SELECT * FROM contact";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      // The list is presized to the row count, so an empty table yields an empty list, never null.
      final List<StringTriple> _result = new ArrayList<StringTriple>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StringTriple _item;
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPicture_;
        _tmpPicture_ = _cursor.getString(_cursorIndexOfPicture);
        _item = new StringTriple(_tmpPhoneNumber,_tmpName,_tmpPicture_);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
