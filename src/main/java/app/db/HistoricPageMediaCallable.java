/*
 * Runs one Room read and maps its rows for SoundDatabaseDao, with kind choosing the mapping. Kind
 * 0 gives a list of Historic from the historic table, kind 1 a list of Page, and any other kind a
 * list of SoundMedia. Each branch looks up its columns by name, walks the rows with moveToNext
 * into a presized ArrayList, then closes the cursor and releases the query in finally, so an
 * instance serves one call. Unlike the kind-0 reader in HistoricBookPageCallable, the historic
 * branch here releases its query at once, which fits the one-shot getAllHistoric read. Nullable
 * booleans are stored as integers and decoded per row.
 */
package app.db;

import android.database.Cursor;

import com.torlerex.data.db.Database_Impl;
import com.torlerex.data.model.historic.Historic;
import com.torlerex.data.model.player.Page;
import com.torlerex.data.model.player.SoundMedia;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class HistoricPageMediaCallable implements Callable {

    /**
     * The DAO acquires and binds this query before construction. This callable only runs it and
     * releases it.
     */
    public final RoomSQLiteQuery query;
    public final int kind;
    public final SoundDatabaseDao dao;

    public HistoricPageMediaCallable(SoundDatabaseDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {

        // Kind 0 serves getAllHistoric, kind 1 serves getBookPages, and any other value serves
        // getSoundMediaForSoundPage.
        switch (this.kind) {
            case 0: {
                Database_Impl db = this.dao.database;
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                Cursor cursor = DBUtil.query(db, roomSQLiteQuery, false, null);

                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "searched_word");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "searched_category");
                    // Presized from getCount. A query with no rows yields an empty list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        Integer num = null;
                        // id and searched_word become null when their columns are NULL.
                        // searched_category has no null check.
                        if (!cursor.isNull(columnIndexOrThrow)) {
                            int i = cursor.getInt(columnIndexOrThrow);
                            num = i;
                        }
                        String str = null;
                        if (!cursor.isNull(columnIndexOrThrow2)) {
                            String string = cursor.getString(columnIndexOrThrow2);
                            str = string;
                        }
                        int i = cursor.getInt(columnIndexOrThrow3);
                        Historic historic = new Historic(num, str, i);
                        arrayList.add(historic);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            }

            case 1: {
                Database_Impl db = this.dao.database;
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                Cursor cursor = DBUtil.query(db, roomSQLiteQuery, false, null);

                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "isLastPlayed");
                    ArrayList arrayList = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        Page page = new Page();

                        // id is read with getInt, so a null id becomes 0, which the page
                        // insert maps back to NULL through nullif.
                        int id = cursor.getInt(columnIndexOrThrow);
                        page.setId(id);

                        String imageUrl = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        // Throws if imageUrl was NULL, which aborts the whole list. The finally
                        // block still closes the cursor and releases the query.
                        Intrinsics.checkNotNullParameter(imageUrl, "<set-?>");
                        page.setImageUrl(imageUrl);

                        // isLastPlayed is stored as an integer. NULL maps to null, 0 maps to
                        // false, and any other value, for example 1 or 2, maps to true.
                        Integer lastPlayedRaw = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getInt(columnIndexOrThrow3);
                        Boolean isLastPlayed = lastPlayedRaw != null ? (lastPlayedRaw != 0) : null;
                        page.setLastPlayed(isLastPlayed);

                        arrayList.add(page);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            }

            default: {
                Database_Impl db = this.dao.database;
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                Cursor cursor = DBUtil.query(db, roomSQLiteQuery, false, null);

                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "file");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "soundPageId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "isLastPlayed");
                    ArrayList arrayList = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        // id is read with getInt and soundPageId with getLong, both without a null
                        // check. title and file may come back null.
                        int id = cursor.getInt(columnIndexOrThrow);

                        String title = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        String file = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        long soundPageId = cursor.getLong(columnIndexOrThrow4);

                        // Same three-way mapping as the page branch, written with the test
                        // reversed: NULL gives null, 0 gives false, and any other value gives
                        // true.
                        Integer lastPlayedRaw = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getInt(columnIndexOrThrow5);
                        Boolean isLastPlayed = lastPlayedRaw == null ? null : (lastPlayedRaw != 0);

                        // SoundMedia is built through its constructor with the values in column
                        // order, not through setters.
                        SoundMedia soundMedia = new SoundMedia(id, title, file, soundPageId, isLastPlayed);
                        arrayList.add(soundMedia);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            }
        }
    }
}
