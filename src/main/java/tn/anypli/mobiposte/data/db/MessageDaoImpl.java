/*
 * Reads and writes rows of the Message table, each linked to a contact through contact_number.
 * insert and markSeenByContact each run one statement inside their own transaction.
 * getMessagesByContact and getLastMessage run a bound select, look up columns by name and copy
 * each row into a Message through its setters. The insertion adapter and the shared mark-seen
 * statement are built once in the constructor and reused on every call.
 */
package tn.anypli.mobiposte.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import tn.anypli.mobiposte.data.model.Message;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MessageDaoImpl implements MessageDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Message> insertionAdapter;

  /**
   * This is one compiled UPDATE pooled by SharedSQLiteStatement. Each use must pair acquire with
   * release so the statement can be handed out again.
   */
  private final SharedSQLiteStatement markSeenStatement;

  public MessageDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Message>(database) {
      @Override
      public String createQuery() {
        // id is the primary key, so a message with an existing id replaces the stored row. Foreign
        // keys are enabled whenever the database opens, so a non-null contact_number must match an
        // existing contact's phoneNumber or the insert fails.
        return "INSERT OR REPLACE INTO `Message` (`id`,`message`,`date`,`timestamp`,`seen`,`sendState`,`sender`,`receiver`,`sens`,`contact_number`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Placeholders follow the column list order. String fields are null-checked, while
        // timestamp, seen, sendState and sens are bound directly with bindLong.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        stmt.bindLong(4, value.getTimestamp());
        stmt.bindLong(5, value.getSeen());
        stmt.bindLong(6, value.getSendState());
        if (value.getSender() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSender());
        }
        if (value.getReceiver() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReceiver());
        }
        stmt.bindLong(9, value.getSens());
        if (value.getContactNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContactNumber());
        }
      }
    };
    this.markSeenStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Sets seen to 1 on every row with the given contact number, including rows that are
        // already 1.
        final String _query = "UPDATE Message set seen = 1 WHERE contact_number=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(Message message) {
    // As with the contact insert, an exception inside try leaves the transaction unmarked, so
    // endTransaction rolls it back. The returned value is the SQLite row id.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(message);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Message> getMessagesByContact(String contact) {
    // Ascending timestamp order returns the conversation oldest first. Rows with equal timestamps
    // come back in no guaranteed order.
    final String _sql = "SELECT * FROM message WHERE contact_number=? ORDER BY timestamp ASC";
    // The 1 is the number of bind arguments. The query object comes from a shared pool and is
    // released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null contact is bound as NULL. Because contact_number=NULL is never true in SQL, the
    // result is an empty list, not the messages that have no contact.
    if (contact == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contact);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
      final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
      final int _cursorIndexOfSens = CursorUtil.getColumnIndexOrThrow(_cursor, "sens");
      final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_number");
      // An unknown contact yields an empty list, never null.
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Message _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpSeen;
        _tmpSeen = _cursor.getInt(_cursorIndexOfSeen);
        final int _tmpSendState;
        _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
        _item = new Message();
        _item.setId(_tmpId);
        _item.setMessage(_tmpMessage);
        _item.setDate(_tmpDate);
        _item.setTimestamp(_tmpTimestamp);
        _item.setSeen(_tmpSeen);
        _item.setSendState(_tmpSendState);
        final String _tmpSender;
        _tmpSender = _cursor.getString(_cursorIndexOfSender);
        _item.setSender(_tmpSender);
        final String _tmpReceiver;
        _tmpReceiver = _cursor.getString(_cursorIndexOfReceiver);
        _item.setReceiver(_tmpReceiver);
        final int _tmpSens;
        _tmpSens = _cursor.getInt(_cursorIndexOfSens);
        _item.setSens(_tmpSens);
        final String _tmpContact_number;
        _tmpContact_number = _cursor.getString(_cursorIndexOfContactNumber);
        _item.setContactNumber(_tmpContact_number);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Message getLastMessage(String contactNumber) {
    // Descending order with LIMIT 1 keeps only the largest timestamp. For example, among
    // timestamps 1200, 1500 and 1700, the 1700 row is returned.
    final String _sql = "SELECT * FROM message WHERE contact_number=? ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contactNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactNumber);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
      final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
      final int _cursorIndexOfSens = CursorUtil.getColumnIndexOrThrow(_cursor, "sens");
      final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_number");
      final Message _result;
      // moveToFirst is false when the contact has no messages, so the method then returns null and
      // callers must handle that.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpSeen;
        _tmpSeen = _cursor.getInt(_cursorIndexOfSeen);
        final int _tmpSendState;
        _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
        _result = new Message();
        _result.setId(_tmpId);
        _result.setMessage(_tmpMessage);
        _result.setDate(_tmpDate);
        _result.setTimestamp(_tmpTimestamp);
        _result.setSeen(_tmpSeen);
        _result.setSendState(_tmpSendState);
        final String _tmpSender;
        _tmpSender = _cursor.getString(_cursorIndexOfSender);
        _result.setSender(_tmpSender);
        final String _tmpReceiver;
        _tmpReceiver = _cursor.getString(_cursorIndexOfReceiver);
        _result.setReceiver(_tmpReceiver);
        final int _tmpSens;
        _tmpSens = _cursor.getInt(_cursorIndexOfSens);
        _result.setSens(_tmpSens);
        final String _tmpContact_number;
        _tmpContact_number = _cursor.getString(_cursorIndexOfContactNumber);
        _result.setContactNumber(_tmpContact_number);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void markSeenByContact(String contactNumber) {
    database.assertNotSuspendingTransaction();
    // The pooled statement is acquired and bound before the transaction starts. It is released in
    // finally after endTransaction, so it returns to the pool even if the update throws.
    final SupportSQLiteStatement _stmt = markSeenStatement.acquire();
    int _argIndex = 1;
    if (contactNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactNumber);
    }
    database.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, but that count is not passed back,
      // so callers cannot tell whether any message matched.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      markSeenStatement.release(_stmt);
    }
  }
}
