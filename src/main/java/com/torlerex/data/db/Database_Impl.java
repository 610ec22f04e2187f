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

import persistence.ChangeTracker;
import persistence.DatabaseConfig;
import persistence.SchemaCallback;

import schema.TableSchema;

import sqlite.SqlOpenHelper;

import sqlitehelper.OpenHelper;
import sqlitehelper.SqlConnection;

/**
 * Every table name appears in three places that must stay in step: the CREATE statements, the
 * tracker list below and the checks in onValidateSchema.
 */
public final class Database_Impl extends Database {
    /**
     * Written once under the lock in historyDao and read without it; volatile makes that unlocked
     * read see a fully constructed instance.
     */
    public volatile SoundDatabaseDao _cacheDao;

    @Override
    public final ChangeTracker createInvalidationTracker() {
        final HashMap _shadowTablesMap = new HashMap(0);
        final HashMap _viewTables = new HashMap(0);
        // Names all eight tables created in createAllTables; add or rename a table here when its
        // CREATE statement changes.
        return new ChangeTracker(this, _shadowTablesMap, _viewTables, "historic", "cached_document", "book", "sound", "sound_page", "sound_media", "book_page", "document");
    }

    @Override
    public final SqlOpenHelper createOpenHelper(final DatabaseConfig config) {
        final SchemaCallback _openCallback = new SchemaCallback(config, new SchemaCallback.Delegate() {
            @Override
            public final void createAllTables(final SqlConnection db) {
                // IF NOT EXISTS turns each statement into a no-op for tables already present, so
                // existing rows stay. historic.id has no NOT NULL, unlike the other AUTOINCREMENT
                // ids, and the expected schema mirrors that.
                db.execute("CREATE TABLE IF NOT EXISTS `historic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `searched_word` TEXT NOT NULL, `searched_category` INTEGER NOT NULL)");
                db.execute("CREATE TABLE IF NOT EXISTS `cached_document` (`id` TEXT NOT NULL, `docType` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnailUrl` TEXT, PRIMARY KEY(`id`))");
                db.execute("CREATE TABLE IF NOT EXISTS `book` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execute("CREATE TABLE IF NOT EXISTS `sound` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execute("CREATE TABLE IF NOT EXISTS `sound_page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` TEXT)");
                // Deleting a sound_page row deletes its sound_media rows (ON DELETE CASCADE);
                // changing a page id does not reach them (ON UPDATE NO ACTION).
                db.execute("CREATE TABLE IF NOT EXISTS `sound_media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `file` TEXT, `soundPageId` INTEGER NOT NULL, `isLastPlayed` INTEGER, FOREIGN KEY(`soundPageId`) REFERENCES `sound_page`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execute("CREATE TABLE IF NOT EXISTS `book_page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageUrl` TEXT NOT NULL, `isLastPlayed` INTEGER)");
                // docType may be null here, while cached_document.docType is NOT NULL.
                db.execute("CREATE TABLE IF NOT EXISTS `document` (`id` TEXT NOT NULL, `docType` TEXT, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `creator` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps a single row: running this again
                // overwrites the hash instead of adding a row.
                db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '55525e91b6895f404f12585db51fd367')");
            }

            @Override
            public final SchemaCallback.ValidationResult onValidateSchema(final SqlConnection db) {
                final HashMap<String, TableSchema.Column> _columnsHistoric = new HashMap<String, TableSchema.Column>(3);
                // In each Column the first argument is 1 only for the primary-key column, and the
                // last is true exactly where the DDL says NOT NULL. It is false for id here
                // because historic declares it without NOT NULL.
                _columnsHistoric.put("id", new TableSchema.Column(1, 1, "id", "INTEGER", null, false));
                _columnsHistoric.put("searched_word", new TableSchema.Column(0, 1, "searched_word", "TEXT", null, true));
                _columnsHistoric.put("searched_category", new TableSchema.Column(0, 1, "searched_category", "INTEGER", null, true));
                final HashSet<TableSchema.ForeignKey> _foreignKeysHistoric = new HashSet<TableSchema.ForeignKey>(0);
                final HashSet _indicesHistoric = new HashSet(0);
                final TableSchema _infoHistoric = new TableSchema("historic", _columnsHistoric, _foreignKeysHistoric, _indicesHistoric);
                final TableSchema _existingHistoric = TableSchema.read(db, "historic");
                if (!_infoHistoric.equals(_existingHistoric)) {
                    // The message names the table and its model class and prints both definitions;
                    // false marks the schema as invalid.
                    return new SchemaCallback.ValidationResult("historic(com.torlerex.data.model.historic.Historic).\n"
                            + " Expected:\n" + _infoHistoric + "\n"
                            + " Found:\n" + _existingHistoric, false);
                }
                final HashMap<String, TableSchema.Column> _columnsCachedDocument = new HashMap<String, TableSchema.Column>(4);
                _columnsCachedDocument.put("id", new TableSchema.Column(1, 1, "id", "TEXT", null, true));
                _columnsCachedDocument.put("docType", new TableSchema.Column(0, 1, "docType", "TEXT", null, true));
                _columnsCachedDocument.put("title", new TableSchema.Column(0, 1, "title", "TEXT", null, true));
                _columnsCachedDocument.put("thumbnailUrl", new TableSchema.Column(0, 1, "thumbnailUrl", "TEXT", null, false));
                final HashSet<TableSchema.ForeignKey> _foreignKeysCachedDocument = new HashSet<TableSchema.ForeignKey>(0);
                final HashSet _indicesCachedDocument = new HashSet(0);
                final TableSchema _infoCachedDocument = new TableSchema("cached_document", _columnsCachedDocument, _foreignKeysCachedDocument, _indicesCachedDocument);
                final TableSchema _existingCachedDocument = TableSchema.read(db, "cached_document");
                if (!_infoCachedDocument.equals(_existingCachedDocument)) {
                    return new SchemaCallback.ValidationResult("cached_document(com.torlerex.data.model.player.CachedDocument).\n"
                            + " Expected:\n" + _infoCachedDocument + "\n"
                            + " Found:\n" + _existingCachedDocument, false);
                }
                final HashMap<String, TableSchema.Column> _columnsBook = new HashMap<String, TableSchema.Column>(1);
                _columnsBook.put("id", new TableSchema.Column(1, 1, "id", "TEXT", null, true));
                final HashSet<TableSchema.ForeignKey> _foreignKeysBook = new HashSet<TableSchema.ForeignKey>(0);
                final HashSet _indicesBook = new HashSet(0);
                final TableSchema _infoBook = new TableSchema("book", _columnsBook, _foreignKeysBook, _indicesBook);
                final TableSchema _existingBook = TableSchema.read(db, "book");
                if (!_infoBook.equals(_existingBook)) {
                    return new SchemaCallback.ValidationResult("book(com.torlerex.data.model.player.Book).\n"
                            + " Expected:\n" + _infoBook + "\n"
                            + " Found:\n" + _existingBook, false);
                }
                final HashMap<String, TableSchema.Column> _columnsSound = new HashMap<String, TableSchema.Column>(1);
                _columnsSound.put("id", new TableSchema.Column(1, 1, "id", "TEXT", null, true));
                final HashSet<TableSchema.ForeignKey> _foreignKeysSound = new HashSet<TableSchema.ForeignKey>(0);
                final HashSet _indicesSound = new HashSet(0);
                final TableSchema _infoSound = new TableSchema("sound", _columnsSound, _foreignKeysSound, _indicesSound);
                final TableSchema _existingSound = TableSchema.read(db, "sound");
                if (!_infoSound.equals(_existingSound)) {
                    return new SchemaCallback.ValidationResult("sound(com.torlerex.data.model.player.Sound).\n"
                            + " Expected:\n" + _infoSound + "\n"
                            + " Found:\n" + _existingSound, false);
                }
                final HashMap<String, TableSchema.Column> _columnsSoundPage = new HashMap<String, TableSchema.Column>(2);
                _columnsSoundPage.put("id", new TableSchema.Column(1, 1, "id", "INTEGER", null, true));
                _columnsSoundPage.put("num", new TableSchema.Column(0, 1, "num", "TEXT", null, false));
                final HashSet<TableSchema.ForeignKey> _foreignKeysSoundPage = new HashSet<TableSchema.ForeignKey>(0);
                final HashSet _indicesSoundPage = new HashSet(0);
                final TableSchema _infoSoundPage = new TableSchema("sound_page", _columnsSoundPage, _foreignKeysSoundPage, _indicesSoundPage);
                final TableSchema _existingSoundPage = TableSchema.read(db, "sound_page");
                if (!_infoSoundPage.equals(_existingSoundPage)) {
                    return new SchemaCallback.ValidationResult("sound_page(com.torlerex.data.model.player.SoundPage).\n"
                            + " Expected:\n" + _infoSoundPage + "\n"
                            + " Found:\n" + _existingSoundPage, false);
                }
                final HashMap<String, TableSchema.Column> _columnsSoundMedia = new HashMap<String, TableSchema.Column>(5);
                _columnsSoundMedia.put("id", new TableSchema.Column(1, 1, "id", "INTEGER", null, true));
                _columnsSoundMedia.put("title", new TableSchema.Column(0, 1, "title", "TEXT", null, false));
                _columnsSoundMedia.put("file", new TableSchema.Column(0, 1, "file", "TEXT", null, false));
                _columnsSoundMedia.put("soundPageId", new TableSchema.Column(0, 1, "soundPageId", "INTEGER", null, true));
                _columnsSoundMedia.put("isLastPlayed", new TableSchema.Column(0, 1, "isLastPlayed", "INTEGER", null, false));
                final HashSet<TableSchema.ForeignKey> _foreignKeysSoundMedia = new HashSet<TableSchema.ForeignKey>(1);
                // The delete action comes before the update action. CASCADE and NO ACTION match ON
                // DELETE CASCADE and ON UPDATE NO ACTION in the DDL, so swapping them breaks the
                // match.
                _foreignKeysSoundMedia.add(new TableSchema.ForeignKey("sound_page", "CASCADE", "NO ACTION", Arrays.asList("soundPageId"), Arrays.asList("id")));
                final HashSet _indicesSoundMedia = new HashSet(0);
                final TableSchema _infoSoundMedia = new TableSchema("sound_media", _columnsSoundMedia, _foreignKeysSoundMedia, _indicesSoundMedia);
                final TableSchema _existingSoundMedia = TableSchema.read(db, "sound_media");
                if (!_infoSoundMedia.equals(_existingSoundMedia)) {
                    return new SchemaCallback.ValidationResult("sound_media(com.torlerex.data.model.player.SoundMedia).\n"
                            + " Expected:\n" + _infoSoundMedia + "\n"
                            + " Found:\n" + _existingSoundMedia, false);
                }
                final HashMap<String, TableSchema.Column> _columnsBookPage = new HashMap<String, TableSchema.Column>(3);
                _columnsBookPage.put("id", new TableSchema.Column(1, 1, "id", "INTEGER", null, true));
                _columnsBookPage.put("imageUrl", new TableSchema.Column(0, 1, "imageUrl", "TEXT", null, true));
                _columnsBookPage.put("isLastPlayed", new TableSchema.Column(0, 1, "isLastPlayed", "INTEGER", null, false));
                final HashSet<TableSchema.ForeignKey> _foreignKeysBookPage = new HashSet<TableSchema.ForeignKey>(0);
                final HashSet _indicesBookPage = new HashSet(0);
                final TableSchema _infoBookPage = new TableSchema("book_page", _columnsBookPage, _foreignKeysBookPage, _indicesBookPage);
                final TableSchema _existingBookPage = TableSchema.read(db, "book_page");
                if (!_infoBookPage.equals(_existingBookPage)) {
                    return new SchemaCallback.ValidationResult("book_page(com.torlerex.data.model.player.Page).\n"
                            + " Expected:\n" + _infoBookPage + "\n"
                            + " Found:\n" + _existingBookPage, false);
                }
                final HashMap<String, TableSchema.Column> _columnsDocument = new HashMap<String, TableSchema.Column>(5);
                _columnsDocument.put("id", new TableSchema.Column(1, 1, "id", "TEXT", null, true));
                _columnsDocument.put("docType", new TableSchema.Column(0, 1, "docType", "TEXT", null, false));
                _columnsDocument.put("title", new TableSchema.Column(0, 1, "title", "TEXT", null, true));
                _columnsDocument.put("thumbnail", new TableSchema.Column(0, 1, "thumbnail", "TEXT", null, true));
                _columnsDocument.put("creator", new TableSchema.Column(0, 1, "creator", "TEXT", null, true));
                final HashSet<TableSchema.ForeignKey> _foreignKeysDocument = new HashSet<TableSchema.ForeignKey>(0);
                final HashSet _indicesDocument = new HashSet(0);
                final TableSchema _infoDocument = new TableSchema("document", _columnsDocument, _foreignKeysDocument, _indicesDocument);
                final TableSchema _existingDocument = TableSchema.read(db, "document");
                if (!_infoDocument.equals(_existingDocument)) {
                    return new SchemaCallback.ValidationResult("document(com.torlerex.data.model.player.Document).\n"
                            + " Expected:\n" + _infoDocument + "\n"
                            + " Found:\n" + _existingDocument, false);
                }
                // Reached only when all eight tables matched.
                return new SchemaCallback.ValidationResult(null, true);
            }
        });
        final Context context = config.context;
        // The database file name; changing it opens a different file, and rows in the old one are
        // not read.
        return new OpenHelper(context, "torlerex", _openCallback);
    }

    @Override
    public final List getAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
        // No automatic migrations are supplied, so the spec map is ignored.
        return new ArrayList<>();
    }

    @Override
    public final Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<Object>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConvertersMap() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // PlayerDao needs no type converters, hence the empty list.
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
