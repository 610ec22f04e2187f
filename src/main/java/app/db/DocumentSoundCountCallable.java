/*
 * Runs one Room read and maps its cursor into model objects, with the kind fixed at construction
 * choosing the mapping: kind 0 builds a list of Document, kind 1 turns the first row into a Sound
 * or null, and any other kind reads the first column of the first row as an Integer.
 * SoundDatabaseDao creates one instance per read, acquires and binds the query, and hands the
 * instance to CoroutinesRoom, which invokes call off the caller's thread. Every branch closes the
 * cursor and releases the query in finally, so each instance serves a single call.
 */
package app.db;

import android.database.Cursor;

import com.torlerex.data.db.Database_Impl;
import com.torlerex.data.model.player.Document;
import com.torlerex.data.model.player.Sound;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class DocumentSoundCountCallable implements Callable {

    /**
     * This callable owns the query from construction. The finally block releases it, which returns
     * it to Room's pool.
     */
    public final RoomSQLiteQuery query;
    /**
     * Chooses the switch branch in call. Any value other than 0 or 1 falls through to the count
     * branch.
     */
    public final int kind;
    public final SoundDatabaseDao dao;

    public DocumentSoundCountCallable(SoundDatabaseDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {

        switch (this.kind) {
            case 0: {
                Database_Impl database = this.dao.database;
                RoomSQLiteQuery query = this.query;
                // The false argument means the live cursor is returned without being copied.
                Cursor cursor = DBUtil.query(database, query, false, null);

                try {
                    // Column indexes are looked up by name once, before the loop. A missing column
                    // throws here, before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "docType");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "creator");
                    // The list is presized to the row count. An empty table yields an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        Document doc = new Document();

                        String id = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                        // checkNotNullParameter throws when the column held NULL. One NULL id,
                        // title, thumbnail or creator therefore fails the whole read.
                        Intrinsics.checkNotNullParameter(id, "<set-?>");
                        doc.setId(id);

                        String docType = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        // docType is the only field set without a null check, so a NULL docType
                        // passes through as null.
                        doc.setDocType(docType);

                        String title = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        Intrinsics.checkNotNullParameter(title, "<set-?>");
                        doc.setTitle(title);

                        String thumbnail = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        Intrinsics.checkNotNullParameter(thumbnail, "<set-?>");
                        doc.setThumbnail(thumbnail);

                        String creator = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        Intrinsics.checkNotNullParameter(creator, "<set-?>");
                        doc.setCreator(creator);

                        arrayList.add(doc);
                    }
                    return arrayList;
                } finally {
                    // This block runs on success and on exception, so the cursor is closed and the
                    // query released even when a null check throws.
                    cursor.close();
                    query.release();
                }
            }

            case 1: {
                Database_Impl database = this.dao.database;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);

                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");

                    // Only the first row is read. moveToFirst returns false on an empty result,
                    // which leaves sound null.
                    Sound sound = null;
                    if (cursor.moveToFirst()) {
                        sound = new Sound();

                        String id = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                        Intrinsics.checkNotNullParameter(id, "<set-?>");
                        sound.setId(id);
                    }
                    return sound;
                } finally {
                    cursor.close();
                    query.release();
                }
            }

            default: {
                Database_Impl database = this.dao.database;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);

                try {
                    Integer result = null;

                    // Guards against both an empty result and a NULL first column. For SELECT
                    // COUNT(id) on an empty table, the single row holds 0, so the result is 0, not
                    // null.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        result = Integer.valueOf(cursor.getInt(0));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }
}
