/*
 * Defines a Room database named torlerex at version 1, with eight tables. createOpenHelper wraps a
 * RoomOpenHelper delegate in the configuration's SQLite helper factory. That delegate creates the
 * tables on first open, turns on foreign keys and the invalidation tracker on every open, and
 * checks the live schema against expected TableInfo descriptions. The identity hash written into
 * room_master_table is the same string passed twice to RoomOpenHelper, which compares it with the
 * stored value on open. The DAO is created lazily and then shared, and clearAllTables deletes
 * every row inside a single transaction.
 */
package com.torlerex.data.db;

import android.content.Context;

import app.db.PlayerDao;
import app.db.SoundDatabaseDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class Database_Impl extends Database {
    /**
     * Starts null and is filled by the first historyDao call. It is volatile so the unlocked read
     * there sees a fully built instance published by another thread.
     */
    public volatile SoundDatabaseDao _cacheDao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        final HashMap _shadowTablesMap = new HashMap(0);
        final HashMap _viewTables = new HashMap(0);
        // No shadow tables or views are registered. Room only reports changes to observers for
        // tables in this list, so a new table must be added here as well as to the DDL, drop and
        // validation code below.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "historic", "cached_document", "book", "sound", "sound_page", "sound_media", "book_page", "document");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The 1 passed to the delegate is the schema version. RoomOpenHelper calls these hooks to
        // build, drop, open and check the schema.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(final SupportSQLiteDatabase db) {
                // Every statement uses IF NOT EXISTS, so running the DDL again over existing
                // tables does nothing. Here id is AUTOINCREMENT but not declared NOT NULL, unlike
                // the later integer keys.
                db.execSQL("CREATE TABLE IF NOT EXISTS `historic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `searched_word` TEXT NOT NULL, `searched_category` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `cached_document` (`id` TEXT NOT NULL, `docType` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnailUrl` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `book` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `sound` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `sound_page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` TEXT)");
                // Deleting a sound_page row also deletes its sound_media rows, but only while
                // foreign keys are enabled, which onOpen does.
                db.execSQL("CREATE TABLE IF NOT EXISTS `sound_media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `file` TEXT, `soundPageId` INTEGER NOT NULL, `isLastPlayed` INTEGER, FOREIGN KEY(`soundPageId`) REFERENCES `sound_page`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `book_page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageUrl` TEXT NOT NULL, `isLastPlayed` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `document` (`id` TEXT NOT NULL, `docType` TEXT, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `creator` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed key 42 combined with INSERT OR REPLACE keeps exactly one row in
                // room_master_table, holding the current identity hash.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '55525e91b6895f404f12585db51fd367')");
            }

            @Override
            public final void dropAllTables(final SupportSQLiteDatabase db) {
                // Drops the eight data tables but not room_master_table, which the next
                // createAllTables run overwrites.
                db.execSQL("DROP TABLE IF EXISTS `historic`");
                db.execSQL("DROP TABLE IF EXISTS `cached_document`");
                db.execSQL("DROP TABLE IF EXISTS `book`");
                db.execSQL("DROP TABLE IF EXISTS `sound`");
                db.execSQL("DROP TABLE IF EXISTS `sound_page`");
                db.execSQL("DROP TABLE IF EXISTS `sound_media`");
                db.execSQL("DROP TABLE IF EXISTS `book_page`");
                db.execSQL("DROP TABLE IF EXISTS `document`");
            }

            @Override
            public final void onCreate(final SupportSQLiteDatabase db) {
            }

            @Override
            public final void onOpen(final SupportSQLiteDatabase db) {
                // The handle is stored before the tracker is initialised on it. SQLite turns
                // foreign keys off by default and the setting applies per connection, so it is
                // applied on every open. Without it, the cascade on sound_media and its reference
                // check would not happen.
                mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                internalInitInvalidationTracker(db);
            }

            @Override
            public final void onPreMigrate(final SupportSQLiteDatabase db) {
                // Room drops its FTS sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Checks the tables in the same order as createAllTables and returns on the first
                // mismatch, so later tables go unchecked. Each description must match the DDL
                // above exactly. A column type, nullability or key difference makes the open fail
                // with the Expected and Found text.
                final HashMap<String, TableInfo.Column> _columnsHistoric = new HashMap<String, TableInfo.Column>(3);
                // In each Column the fourth argument is 1 only for the primary-key column, and the
                // third is true exactly where the DDL says NOT NULL. It is false for id here
                // because historic declares it without NOT NULL.
                _columnsHistoric.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoric.put("searched_word", new TableInfo.Column("searched_word", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoric.put("searched_category", new TableInfo.Column("searched_category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistoric = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet _indicesHistoric = new HashSet(0);
                final TableInfo _infoHistoric = new TableInfo("historic", _columnsHistoric, _foreignKeysHistoric, _indicesHistoric);
                final TableInfo _existingHistoric = TableInfo.read(db, "historic");
                if (!_infoHistoric.equals(_existingHistoric)) {
                    return new RoomOpenHelper.ValidationResult(false, "historic(com.torlerex.data.model.historic.Historic).\n"
                            + " Expected:\n" + _infoHistoric + "\n"
                            + " Found:\n" + _existingHistoric);
                }
                final HashMap<String, TableInfo.Column> _columnsCachedDocument = new HashMap<String, TableInfo.Column>(4);
                // Only thumbnailUrl is nullable in cached_document, matching the one TEXT column
                // without NOT NULL in its DDL.
                _columnsCachedDocument.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCachedDocument.put("docType", new TableInfo.Column("docType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCachedDocument.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCachedDocument.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCachedDocument = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet _indicesCachedDocument = new HashSet(0);
                final TableInfo _infoCachedDocument = new TableInfo("cached_document", _columnsCachedDocument, _foreignKeysCachedDocument, _indicesCachedDocument);
                final TableInfo _existingCachedDocument = TableInfo.read(db, "cached_document");
                if (!_infoCachedDocument.equals(_existingCachedDocument)) {
                    return new RoomOpenHelper.ValidationResult(false, "cached_document(com.torlerex.data.model.player.CachedDocument).\n"
                            + " Expected:\n" + _infoCachedDocument + "\n"
                            + " Found:\n" + _existingCachedDocument);
                }
                final HashMap<String, TableInfo.Column> _columnsBook = new HashMap<String, TableInfo.Column>(1);
                _columnsBook.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBook = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet _indicesBook = new HashSet(0);
                final TableInfo _infoBook = new TableInfo("book", _columnsBook, _foreignKeysBook, _indicesBook);
                final TableInfo _existingBook = TableInfo.read(db, "book");
                if (!_infoBook.equals(_existingBook)) {
                    return new RoomOpenHelper.ValidationResult(false, "book(com.torlerex.data.model.player.Book).\n"
                            + " Expected:\n" + _infoBook + "\n"
                            + " Found:\n" + _existingBook);
                }
                final HashMap<String, TableInfo.Column> _columnsSound = new HashMap<String, TableInfo.Column>(1);
                _columnsSound.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSound = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet _indicesSound = new HashSet(0);
                final TableInfo _infoSound = new TableInfo("sound", _columnsSound, _foreignKeysSound, _indicesSound);
                final TableInfo _existingSound = TableInfo.read(db, "sound");
                if (!_infoSound.equals(_existingSound)) {
                    return new RoomOpenHelper.ValidationResult(false, "sound(com.torlerex.data.model.player.Sound).\n"
                            + " Expected:\n" + _infoSound + "\n"
                            + " Found:\n" + _existingSound);
                }
                final HashMap<String, TableInfo.Column> _columnsSoundPage = new HashMap<String, TableInfo.Column>(2);
                _columnsSoundPage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // num is the only nullable column here, and id is NOT NULL because the DDL
                // declares it so.
                _columnsSoundPage.put("num", new TableInfo.Column("num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSoundPage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet _indicesSoundPage = new HashSet(0);
                final TableInfo _infoSoundPage = new TableInfo("sound_page", _columnsSoundPage, _foreignKeysSoundPage, _indicesSoundPage);
                final TableInfo _existingSoundPage = TableInfo.read(db, "sound_page");
                if (!_infoSoundPage.equals(_existingSoundPage)) {
                    return new RoomOpenHelper.ValidationResult(false, "sound_page(com.torlerex.data.model.player.SoundPage).\n"
                            + " Expected:\n" + _infoSoundPage + "\n"
                            + " Found:\n" + _existingSoundPage);
                }
                final HashMap<String, TableInfo.Column> _columnsSoundMedia = new HashMap<String, TableInfo.Column>(5);
                _columnsSoundMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoundMedia.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoundMedia.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // soundPageId must be non-null, matching NOT NULL in the DDL, while title, file
                // and isLastPlayed may be null.
                _columnsSoundMedia.put("soundPageId", new TableInfo.Column("soundPageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSoundMedia.put("isLastPlayed", new TableInfo.Column("isLastPlayed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSoundMedia = new HashSet<TableInfo.ForeignKey>(1);
                // Room's ForeignKey takes the referenced table, the delete action, the update
                // action, the local columns and the referenced columns. Each must match the
                // FOREIGN KEY clause in the sound_media DDL.
                _foreignKeysSoundMedia.add(new TableInfo.ForeignKey("sound_page", "CASCADE", "NO ACTION", Arrays.asList("soundPageId"), Arrays.asList("id")));
                final HashSet _indicesSoundMedia = new HashSet(0);
                final TableInfo _infoSoundMedia = new TableInfo("sound_media", _columnsSoundMedia, _foreignKeysSoundMedia, _indicesSoundMedia);
                final TableInfo _existingSoundMedia = TableInfo.read(db, "sound_media");
                if (!_infoSoundMedia.equals(_existingSoundMedia)) {
                    return new RoomOpenHelper.ValidationResult(false, "sound_media(com.torlerex.data.model.player.SoundMedia).\n"
                            + " Expected:\n" + _infoSoundMedia + "\n"
                            + " Found:\n" + _existingSoundMedia);
                }
                final HashMap<String, TableInfo.Column> _columnsBookPage = new HashMap<String, TableInfo.Column>(3);
                _columnsBookPage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // imageUrl is required, while isLastPlayed is nullable here just as in
                // sound_media.
                _columnsBookPage.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookPage.put("isLastPlayed", new TableInfo.Column("isLastPlayed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookPage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet _indicesBookPage = new HashSet(0);
                final TableInfo _infoBookPage = new TableInfo("book_page", _columnsBookPage, _foreignKeysBookPage, _indicesBookPage);
                final TableInfo _existingBookPage = TableInfo.read(db, "book_page");
                if (!_infoBookPage.equals(_existingBookPage)) {
                    return new RoomOpenHelper.ValidationResult(false, "book_page(com.torlerex.data.model.player.Page).\n"
                            + " Expected:\n" + _infoBookPage + "\n"
                            + " Found:\n" + _existingBookPage);
                }
                final HashMap<String, TableInfo.Column> _columnsDocument = new HashMap<String, TableInfo.Column>(5);
                _columnsDocument.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // Unlike cached_document, document declares docType without NOT NULL, so it is
                // nullable here.
                _columnsDocument.put("docType", new TableInfo.Column("docType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("creator", new TableInfo.Column("creator", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDocument = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet _indicesDocument = new HashSet(0);
                final TableInfo _infoDocument = new TableInfo("document", _columnsDocument, _foreignKeysDocument, _indicesDocument);
                final TableInfo _existingDocument = TableInfo.read(db, "document");
                if (!_infoDocument.equals(_existingDocument)) {
                    return new RoomOpenHelper.ValidationResult(false, "document(com.torlerex.data.model.player.Document).\n"
                            + " Expected:\n" + _infoDocument + "\n"
                            + " Found:\n" + _existingDocument);
                }
                // Reached only when all eight tables match, and the message is null.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "55525e91b6895f404f12585db51fd367", "55525e91b6895f404f12585db51fd367");
        final Context context = config.context;
        // Opens the database file named torlerex with the configuration's factory and the callback
        // above.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name("torlerex").callback(_openCallback).build());
    }

    @Override
    public final void clearAllTables() {
        // Room rejects this call on the main thread unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Foreign key checks are postponed to commit, so deleting parent rows before child
            // rows cannot fail partway through the transaction.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `historic`");
            _db.execSQL("DELETE FROM `cached_document`");
            _db.execSQL("DELETE FROM `book`");
            _db.execSQL("DELETE FROM `sound`");
            _db.execSQL("DELETE FROM `sound_page`");
            _db.execSQL("DELETE FROM `sound_media`");
            _db.execSQL("DELETE FROM `book_page`");
            _db.execSQL("DELETE FROM `document`");
            // Only marks success. endTransaction in the finally block commits, or rolls back if
            // any DELETE threw.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint cursor is closed at once because only its side effect matters. SQLite
            // cannot run VACUUM inside a transaction, so it is skipped when this call is nested in
            // an outer one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so the empty list means schema changes need manual
        // migrations.
        return new ArrayList<>();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // An empty set, because no automatic migration needs a spec object.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // PlayerDao is registered with an empty list, so it requires no type converters.
        _typeConvertersMap.put(PlayerDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final PlayerDao historyDao() {
        if (_cacheDao != null) {
            return _cacheDao;
        } else {
            synchronized (this) {
                if (_cacheDao == null) {
                    _cacheDao = new SoundDatabaseDao(this);
                }
                return _cacheDao;
            }
        }
    }
}
