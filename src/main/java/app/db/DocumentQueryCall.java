/*
 * Runs a prepared RoomSQLiteQuery and maps at most the first result row to an entity. Kind 0
 * builds a Document from the id, docType, title, thumbnail and creator columns. Any other kind
 * builds a CachedDocument from id, docType, title and thumbnailUrl. An empty result makes the call
 * return null. Both branches release the query in their finally, so the query object must not be
 * used again once the call has run.
 */
package app.db;

import android.database.Cursor;

import com.torlerex.global.enumeration.TypeOfDocument;

import com.torlerex.data.db.Database_Impl;
import com.torlerex.data.model.player.CachedDocument;
import com.torlerex.data.model.player.Document;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class DocumentQueryCall implements Callable {

    public final int kind;
    public final SoundDatabaseDao dao;
    public final RoomSQLiteQuery query;

    public DocumentQueryCall(SoundDatabaseDao soundDatabaseDao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = soundDatabaseDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                Database_Impl database = this.dao.database;
                RoomSQLiteQuery query = this.query;
                // The false argument has DBUtil run the query without copying the cursor into
                // memory, and null passes no cancellation signal, so the cursor stays open on the
                // database until the finally closes it.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Column indexes are looked up by name once, before any row is read, so column
                    // order in the SELECT does not matter; a missing column throws
                    // IllegalArgumentException and nothing is returned.
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "docType");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "creator");

                    Document document = null;
                    // moveToFirst is false for an empty result, so document stays null. Rows after
                    // the first are never read, so a query that matches several documents yields
                    // only the first.
                    if (cursor.moveToFirst()) {
                        Document document2 = new Document();

                        String string;
                        String string2;
                        // Each text column is checked with isNull first, so a SQL NULL reaches the
                        // setter as a Java null.
                        if (cursor.isNull(columnIndex)) {
                            string = null;
                        } else {
                            string = cursor.getString(columnIndex);
                        }

                        document2.setId(string);

                        if (cursor.isNull(columnIndex2)) {
                            string = null;
                        } else {
                            string = cursor.getString(columnIndex2);
                        }

                        document2.setDocType(string);

                        if (cursor.isNull(columnIndex3)) {
                            string = null;
                        } else {
                            string = cursor.getString(columnIndex3);
                        }

                        document2.setTitle(string);

                        if (cursor.isNull(columnIndex4)) {
                            string = null;
                        } else {
                            string = cursor.getString(columnIndex4);
                        }

                        document2.setThumbnail(string);

                        if (cursor.isNull(columnIndex5)) {
                            string2 = null;
                        } else {
                            string2 = cursor.getString(columnIndex5);
                        }

                        document2.setCreator(string2);
                        document = document2;
                    }

                    return document;
                } finally {
                    cursor.close();
                    query.release();
                }
            default:
                SoundDatabaseDao soundDatabaseDao = this.dao;
                database = soundDatabaseDao.database;
                query = this.query;
                cursor = DBUtil.query(database, query, false, null);

                try {
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "docType");
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    // The cached entity reads thumbnailUrl rather than the thumbnail column used
                    // in branch 0, matching the column list that CachedDocumentInsertAdapter
                    // writes.
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");

                    CachedDocument cachedDoc = null;
                    // The empty-result rule from branch 0 applies here too: with no row the call
                    // returns null, and only the first row is mapped.
                    if (cursor.moveToFirst()) {
                        CachedDocument cachedDoc2 = new CachedDocument();

                        String str;
                        if (cursor.isNull(columnIndex6)) {
                            str = null;
                        } else {
                            str = cursor.getString(columnIndex6);
                        }

                        cachedDoc2.setId(str);

                        if (cursor.isNull(columnIndex7)) {
                            str = null;
                        } else {
                            str = cursor.getString(columnIndex7);
                        }

                        // valueOf throws on a NULL column or on a name that is not a TypeOfDocument
                        // constant, so a stored docType must match an enum name exactly.
                        TypeOfDocument docType = TypeOfDocument.valueOf(str);
                        cachedDoc2.setDocType(docType);

                        if (cursor.isNull(columnIndex8)) {
                            str = null;
                        } else {
                            str = cursor.getString(columnIndex8);
                        }

                        cachedDoc2.setTitle(str);

                        if (cursor.isNull(columnIndex9)) {
                            str = null;
                        } else {
                            str = cursor.getString(columnIndex9);
                        }
                        cachedDoc2.setThumbnailUrl(str);

                        cachedDoc = cachedDoc2;
                    }

                    return cachedDoc;
                } finally {
                    cursor.close();
                    query.release();
                }
        }
    }
}
