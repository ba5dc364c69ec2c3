/*
 * Implements the database. It creates, validates and opens a three-table SQLite schema (contact,
 * Message referencing contact, and recipients), registers those tables for invalidation tracking,
 * wipes them on demand and lazily builds one data-access object of each kind. createOpenHelper
 * gives RoomOpenHelper a delegate whose callbacks create or drop the tables, turn on foreign keys
 * at every open and compare the on-disk schema with the expected one. Each DAO receives this
 * instance as its RoomDatabase, so all of them share its helper and its transactions.
 */
package tn.anypli.mobiposte.data.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class MobiPosteDatabase_Impl extends MobiPosteDatabase {
  /**
   * volatile lets the unsynchronized first check in each accessor see a DAO that another thread
   * has fully published.
   */
  private volatile ContactDao _contactDao;

  private volatile MessageDao _messageDao;

  private volatile RecipientDao _recipientDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version that RoomOpenHelper compares with the file's version to decide
    // between creating, migrating or recreating the tables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact` (`phoneNumber` TEXT NOT NULL, `name` TEXT, `picture` TEXT, PRIMARY KEY(`phoneNumber`))");
        // Message.contact_number refers to contact.phoneNumber. With ON DELETE NO ACTION and
        // foreign keys enabled, deleting a contact that messages still reference fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` TEXT NOT NULL, `message` TEXT, `date` TEXT, `timestamp` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `sendState` INTEGER NOT NULL, `sender` TEXT, `receiver` TEXT, `sens` INTEGER NOT NULL, `contact_number` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`contact_number`) REFERENCES `contact`(`phoneNumber`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // This index on contact_number backs the per-contact selects and the mark-seen update in
        // MessageDaoImpl.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Message_contact_number` ON `Message` (`contact_number`)");
        // recipients has an AUTOINCREMENT integer id, so the ids of deleted rows are not reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recipients` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phoneNumber` TEXT NOT NULL, `lastName` TEXT, `firstName` TEXT, `address` TEXT, `postal_code` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash is what RoomOpenHelper checks on later opens against the first
        // hash passed to its constructor.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '146671eed11dd01f056e1a18a32919af')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `contact`");
        _db.execSQL("DROP TABLE IF EXISTS `Message`");
        _db.execSQL("DROP TABLE IF EXISTS `recipients`");
        // Once the tables are dropped, each registered callback is notified, in list order.
        if (MobiPosteDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MobiPosteDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MobiPosteDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (MobiPosteDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MobiPosteDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MobiPosteDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored first so that the invalidation tracker and the callbacks
        // below can use it.
        MobiPosteDatabase_Impl.this.mDatabase = _db;
        // SQLite leaves foreign key enforcement off on each new connection, so it is switched on
        // at every open. Without it, Message rows could point at contacts that do not exist.
        _db.execSQL("PRAGMA foreign_keys = ON");
        MobiPosteDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (MobiPosteDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MobiPosteDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MobiPosteDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers after a migration. This schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column lists name, type, not-null flag and primary key position (0 when outside the
        // key), then no default value. The expected table is compared with what TableInfo.read
        // finds in the file.
        final HashMap<String, Column> _columnsContact = new HashMap<String, Column>(3);
        _columnsContact.put("phoneNumber", new Column("phoneNumber", "TEXT", true, 1, null, 1));
        _columnsContact.put("name", new Column("name", "TEXT", false, 0, null, 1));
        _columnsContact.put("picture", new Column("picture", "TEXT", false, 0, null, 1));
        final HashSet<ForeignKey> _foreignKeysContact = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesContact = new HashSet<Index>(0);
        final TableInfo _infoContact = new TableInfo("contact", _columnsContact, _foreignKeysContact, _indicesContact);
        final TableInfo _existingContact = TableInfo.read(_db, "contact");
        // At the first table that differs, the result carries both descriptions, and the remaining
        // tables are not checked.
        if (!_infoContact.equals(_existingContact)) {
          return new RoomOpenHelper.ValidationResult(false, "contact(tn.anypli.mobiposte.models.chat.Contact).\n"
                  + " Expected:\n" + _infoContact + "\n"
                  + " Found:\n" + _existingContact);
        }
        final HashMap<String, Column> _columnsMessage = new HashMap<String, Column>(10);
        _columnsMessage.put("id", new Column("id", "TEXT", true, 1, null, 1));
        _columnsMessage.put("message", new Column("message", "TEXT", false, 0, null, 1));
        _columnsMessage.put("date", new Column("date", "TEXT", false, 0, null, 1));
        _columnsMessage.put("timestamp", new Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("seen", new Column("seen", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("sendState", new Column("sendState", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("sender", new Column("sender", "TEXT", false, 0, null, 1));
        _columnsMessage.put("receiver", new Column("receiver", "TEXT", false, 0, null, 1));
        _columnsMessage.put("sens", new Column("sens", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("contact_number", new Column("contact_number", "TEXT", false, 0, null, 1));
        final HashSet<ForeignKey> _foreignKeysMessage = new HashSet<ForeignKey>(1);
        // The expected foreign key and index must match the CREATE statements above, or validation
        // fails.
        _foreignKeysMessage.add(new ForeignKey("contact", "NO ACTION", "NO ACTION", Arrays.asList("contact_number"), Arrays.asList("phoneNumber")));
        final HashSet<Index> _indicesMessage = new HashSet<Index>(1);
        _indicesMessage.add(new Index("index_Message_contact_number", false, Arrays.asList("contact_number")));
        final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "Message");
        if (!_infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "Message(tn.anypli.mobiposte.models.chat.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        final HashMap<String, Column> _columnsRecipients = new HashMap<String, Column>(6);
        _columnsRecipients.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsRecipients.put("phoneNumber", new Column("phoneNumber", "TEXT", true, 0, null, 1));
        _columnsRecipients.put("lastName", new Column("lastName", "TEXT", false, 0, null, 1));
        _columnsRecipients.put("firstName", new Column("firstName", "TEXT", false, 0, null, 1));
        _columnsRecipients.put("address", new Column("address", "TEXT", false, 0, null, 1));
        _columnsRecipients.put("postal_code", new Column("postal_code", "TEXT", false, 0, null, 1));
        final HashSet<ForeignKey> _foreignKeysRecipients = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesRecipients = new HashSet<Index>(0);
        final TableInfo _infoRecipients = new TableInfo("recipients", _columnsRecipients, _foreignKeysRecipients, _indicesRecipients);
        final TableInfo _existingRecipients = TableInfo.read(_db, "recipients");
        if (!_infoRecipients.equals(_existingRecipients)) {
          return new RoomOpenHelper.ValidationResult(false, "recipients(tn.anypli.mobiposte.models.pension.Recipient).\n"
                  + " Expected:\n" + _infoRecipients + "\n"
                  + " Found:\n" + _existingRecipients);
        }
        // Reaching here means all three tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "146671eed11dd01f056e1a18a32919af", "c7df82fad3d91f20317d4beeb8b45fad");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The SQLite helper comes from the configured factory, with the RoomOpenHelper callback
    // attached so the delegate above runs on create and open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to these three tables invalidate their observers. No shadow tables or views are
    // involved.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "contact","Message","recipients");
  }

  @Override
  public void clearAllTables() {
    // Clearing is refused on the main thread because it runs several deletes plus a checkpoint and
    // VACUUM.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // defer_foreign_keys is used from Lollipop (API 21) on. Older versions instead switch foreign
    // keys off for the whole wipe and back on afterwards.
    boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring moves the foreign key check to commit, when Message and contact are both
        // empty, so the deletes cannot cause a violation part way through.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Message rows are removed before the contact rows they reference.
      _db.execSQL("DELETE FROM `Message`");
      _db.execSQL("DELETE FROM `contact`");
      _db.execSQL("DELETE FROM `recipients`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // After the transaction ends, a full WAL checkpoint writes pending changes into the main
      // file. VACUUM then shrinks the file, but only when no transaction is still open, because it
      // cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ContactDao contactDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock, and the second
    // check inside the lock stops two threads from creating separate instances.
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
    // Uses the same lazy single-instance pattern as contactDao.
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
    // Uses the same lazy single-instance pattern, building a RecipientDaoImpl on first use.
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
