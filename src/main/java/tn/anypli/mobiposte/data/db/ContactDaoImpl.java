package tn.anypli.mobiposte.data.db;

import android.database.Cursor;

import androidx.room.j;
import androidx.room.m;

import tn.anypli.mobiposte.models.chat.Contact;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ContactDaoImpl implements ContactDao {
  private final j database;

  private final androidx.room.c_2<Contact> insertionAdapter;

  public ContactDaoImpl(j database) {
    this.database = database;
    this.insertionAdapter = new androidx.room.c_2<Contact>(database) {
      @Override
      public String c() {
        // OR REPLACE means a second insert with the same phoneNumber overwrites name and picture
        // instead of failing.
        return "INSERT OR REPLACE INTO `contact` (`phoneNumber`,`name`,`picture`) VALUES (?,?,?)";
      }

      @Override
      public void a(a.q.a.f_2 stmt, Contact value) {
        // A null phone number is bound as NULL. The NOT NULL column has no default, so the insert
        // then fails.
        if (value.getPhoneNumber() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getPhoneNumber());
        }
        if (value.getName() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getName());
        }
        if (value.getPicture() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getPicture());
        }
      }
    };
  }

  @Override
  public long insert(Contact contact) {
    database.b();
    database.c();
    try {
      long _result = insertionAdapter.b(contact);
      database.l();
      return _result;
    } finally {
      database.f();
    }
  }

  @Override
  public List<Contact> getAll() {
    final String _sql = "SELECT * FROM contact";
    final m _statement = m.b(_sql, 0);
    database.b();
    final Cursor _cursor = androidx.room.t.c_2.a(database, _statement, false, null);
    try {
      final int _cursorIndexOfPhoneNumber = androidx.room.t.b_2.a(_cursor, "phoneNumber");
      final int _cursorIndexOfName = androidx.room.t.b_2.a(_cursor, "name");
      final int _cursorIndexOfPicture = androidx.room.t.b_2.a(_cursor, "picture");
      final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Contact _item;
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPicture_;
        _tmpPicture_ = _cursor.getString(_cursorIndexOfPicture);
        _item = new Contact(_tmpPhoneNumber,_tmpName,_tmpPicture_);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }
}
