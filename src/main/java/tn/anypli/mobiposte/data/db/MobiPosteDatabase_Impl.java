package tn.anypli.mobiposte.data.db;

import android.os.Build;

import androidx.room.l;
import androidx.room.t.e_2;
import androidx.room.t.e_2.a_2;
import androidx.room.t.e_2.b_2;
import androidx.room.t.e_2.d_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class MobiPosteDatabase_Impl extends MobiPosteDatabase {
  /**
   * Volatile so the unlocked first read in each DAO accessor sees either a fully built object or
   * null.
   */
  private volatile ContactDao _contactDao;

  private volatile MessageDao _messageDao;

  private volatile RecipientDao _recipientDao;

  @Override
  protected a.q.a.c_2 a(androidx.room.a_2 configuration) {
    // The CREATE statements, the checks in g() and the first hash string passed below must
    // describe the same schema. If they drift, g() reports a mismatch for a file created here.
    final l _openCallback = new l(configuration, new l.a_2(1) {
      @Override
      public void a(a.q.a.b_2 _db) {
        _db.b("CREATE TABLE IF NOT EXISTS `contact` (`phoneNumber` TEXT NOT NULL, `name` TEXT, `picture` TEXT, PRIMARY KEY(`phoneNumber`))");
        // contact_number may be NULL, which SQLite never treats as a foreign key violation. Any
        // non-null value must equal an existing contact phoneNumber.
        _db.b("CREATE TABLE IF NOT EXISTS `Message` (`id` TEXT NOT NULL, `message` TEXT, `date` TEXT, `timestamp` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `sendState` INTEGER NOT NULL, `sender` TEXT, `receiver` TEXT, `sens` INTEGER NOT NULL, `contact_number` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`contact_number`) REFERENCES `contact`(`phoneNumber`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Indexes the foreign key column that every per-contact query in MessageDaoImpl filters
        // on.
        _db.b("CREATE INDEX IF NOT EXISTS `index_Message_contact_number` ON `Message` (`contact_number`)");
        _db.b("CREATE TABLE IF NOT EXISTS `recipients` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phoneNumber` TEXT NOT NULL, `lastName` TEXT, `firstName` TEXT, `address` TEXT, `postal_code` TEXT)");
        _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first string passed with the open callback below.
        _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '146671eed11dd01f056e1a18a32919af')");
      }

      @Override
      public void b(a.q.a.b_2 _db) {
        _db.b("DROP TABLE IF EXISTS `contact`");
        _db.b("DROP TABLE IF EXISTS `Message`");
        _db.b("DROP TABLE IF EXISTS `recipients`");
        if (MobiPosteDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = MobiPosteDatabase_Impl.this.g.size(); _i < _size; _i++) {
            MobiPosteDatabase_Impl.this.g.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(a.q.a.b_2 _db) {
        if (MobiPosteDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = MobiPosteDatabase_Impl.this.g.size(); _i < _size; _i++) {
            MobiPosteDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(a.q.a.b_2 _db) {
        MobiPosteDatabase_Impl.this.a_5 = _db;
        // SQLite keeps foreign key enforcement off per connection unless asked, so without this
        // the Message to contact reference would go unchecked.
        _db.b("PRAGMA foreign_keys = ON");
        MobiPosteDatabase_Impl.this.a(_db);
        if (MobiPosteDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = MobiPosteDatabase_Impl.this.g.size(); _i < _size; _i++) {
            MobiPosteDatabase_Impl.this.g.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(a.q.a.b_2 _db) {
      }

      @Override
      public void f(a.q.a.b_2 _db) {
        androidx.room.t.c_2.a(_db);
      }

      // Checks tables in the order contact, Message, recipients. It stops at the first mismatch
      // and returns false with the expected and found shapes.
      @Override
      protected l.b_2 g(a.q.a.b_2 _db) {
        final HashMap<String, a_2> _columnsContact = new HashMap<String, a_2>(3);
        // The boolean and the number mirror NOT NULL and primary key position in the CREATE
        // statement: phoneNumber is true, 1 and name is false, 0.
        _columnsContact.put("phoneNumber", new a_2("phoneNumber", "TEXT", true, 1, null, 1));
        _columnsContact.put("name", new a_2("name", "TEXT", false, 0, null, 1));
        _columnsContact.put("picture", new a_2("picture", "TEXT", false, 0, null, 1));
        final HashSet<b_2> _foreignKeysContact = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesContact = new HashSet<d_2>(0);
        final e_2 _infoContact = new e_2("contact", _columnsContact, _foreignKeysContact, _indicesContact);
        final e_2 _existingContact = e_2.a(_db, "contact");
        if (!_infoContact.equals(_existingContact)) {
          return new l.b_2(false, "contact(tn.anypli.mobiposte.models.chat.Contact).\n"
                  + " Expected:\n" + _infoContact + "\n"
                  + " Found:\n" + _existingContact);
        }
        final HashMap<String, a_2> _columnsMessage = new HashMap<String, a_2>(10);
        _columnsMessage.put("id", new a_2("id", "TEXT", true, 1, null, 1));
        _columnsMessage.put("message", new a_2("message", "TEXT", false, 0, null, 1));
        _columnsMessage.put("date", new a_2("date", "TEXT", false, 0, null, 1));
        _columnsMessage.put("timestamp", new a_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("seen", new a_2("seen", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("sendState", new a_2("sendState", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("sender", new a_2("sender", "TEXT", false, 0, null, 1));
        _columnsMessage.put("receiver", new a_2("receiver", "TEXT", false, 0, null, 1));
        _columnsMessage.put("sens", new a_2("sens", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("contact_number", new a_2("contact_number", "TEXT", false, 0, null, 1));
        final HashSet<b_2> _foreignKeysMessage = new HashSet<b_2>(1);
        // Must match the FOREIGN KEY clause of the CREATE statement, including both NO ACTION
        // rules, or validation fails.
        _foreignKeysMessage.add(new b_2("contact", "NO ACTION", "NO ACTION", Arrays.asList("contact_number"), Arrays.asList("phoneNumber")));
        final HashSet<d_2> _indicesMessage = new HashSet<d_2>(1);
        _indicesMessage.add(new d_2("index_Message_contact_number", false, Arrays.asList("contact_number")));
        final e_2 _infoMessage = new e_2("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final e_2 _existingMessage = e_2.a(_db, "Message");
        if (!_infoMessage.equals(_existingMessage)) {
          return new l.b_2(false, "Message(tn.anypli.mobiposte.models.chat.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        final HashMap<String, a_2> _columnsRecipients = new HashMap<String, a_2>(6);
        _columnsRecipients.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        _columnsRecipients.put("phoneNumber", new a_2("phoneNumber", "TEXT", true, 0, null, 1));
        _columnsRecipients.put("lastName", new a_2("lastName", "TEXT", false, 0, null, 1));
        _columnsRecipients.put("firstName", new a_2("firstName", "TEXT", false, 0, null, 1));
        _columnsRecipients.put("address", new a_2("address", "TEXT", false, 0, null, 1));
        _columnsRecipients.put("postal_code", new a_2("postal_code", "TEXT", false, 0, null, 1));
        final HashSet<b_2> _foreignKeysRecipients = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesRecipients = new HashSet<d_2>(0);
        final e_2 _infoRecipients = new e_2("recipients", _columnsRecipients, _foreignKeysRecipients, _indicesRecipients);
        final e_2 _existingRecipients = e_2.a(_db, "recipients");
        if (!_infoRecipients.equals(_existingRecipients)) {
          return new l.b_2(false, "recipients(tn.anypli.mobiposte.models.pension.Recipient).\n"
                  + " Expected:\n" + _infoRecipients + "\n"
                  + " Found:\n" + _existingRecipients);
        }
        return new l.b_2(true, null);
      }
    }, "146671eed11dd01f056e1a18a32919af", "c7df82fad3d91f20317d4beeb8b45fad");
    final a.q.a.c_2.b_2.a_2 _sqliteConfigBuilder = a.q.a.c_2.b_2.a(configuration.b);
    _sqliteConfigBuilder.a(configuration.c);
    _sqliteConfigBuilder.a(_openCallback);
    final a.q.a.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final a.q.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.g e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists every entity table, so a new entity table has to be added here as well.
    return new androidx.room.g(this, _shadowTablesMap, _viewTables, "contact","Message","recipients");
  }

  @Override
  public void d() {
    super.a();
    final a.q.a.b_2 _db = super.h().a();
    boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.b("PRAGMA foreign_keys = FALSE");
      }
      super.c();
      if (_supportsDeferForeignKeys) {
        // Deferred checks run at commit, when the child Message rows are already gone.
        _db.b("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.b("DELETE FROM `Message`");
      _db.b("DELETE FROM `contact`");
      _db.b("DELETE FROM `recipients`");
      super.l();
    } finally {
      super.f();
      if (!_supportsDeferForeignKeys) {
        _db.b("PRAGMA foreign_keys = TRUE");
      }
      // Runs in finally, so it also follows a failed clear. The cursor is closed at once because
      // only the checkpoint's side effect is wanted.
      _db.d("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.t()) {
        _db.b("VACUUM");
      }
    }
  }

  @Override
  public ContactDao contactDao() {
    // Double-checked lazy creation gives at most one ContactDaoImpl per database object and relies
    // on the volatile field.
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDaoImpl(this);
        }
        return _contactDao;
      }
    }
  }

  @Override
  public MessageDao messageDao() {
    // Same pattern for MessageDaoImpl.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDaoImpl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public RecipientDao recipientDao() {
    // Same pattern for RecipientDaoImpl.
    if (_recipientDao != null) {
      return _recipientDao;
    } else {
      synchronized(this) {
        if(_recipientDao == null) {
          _recipientDao = new RecipientDaoImpl(this);
        }
        return _recipientDao;
      }
    }
  }
}
