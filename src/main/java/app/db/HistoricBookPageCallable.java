/*
 * Maps a Room query to model objects for three reads in SoundDatabaseDao, with kind choosing the
 * branch. Kind 0 builds the historic list behind the getHistoric live data, kind 1 returns a
 * single Book or null, and any other kind returns a list of SoundPage. Kinds 1 and 2 close the
 * cursor and release the query after one run. Kind 0 keeps its query across runs, because the live
 * data may call it again each time the historic table changes.
 */
package app.db;

import android.database.Cursor;

import com.torlerex.data.model.historic.Historic;
import com.torlerex.data.model.player.Book;
import com.torlerex.data.model.player.SoundPage;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class HistoricBookPageCallable implements Callable {

    public final RoomSQLiteQuery query;
    /**
     * Chooses both the branch in call and the behaviour of finalize.
     */
    public final int kind;
    public final SoundDatabaseDao dao;

    public HistoricBookPageCallable(SoundDatabaseDao soundDatabaseDao_Impl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.dao = soundDatabaseDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                Cursor historicCursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(historicCursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(historicCursor, "searched_word");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(historicCursor, "searched_category");
                    ArrayList arrayList = new ArrayList(historicCursor.getCount());
                    while (historicCursor.moveToNext()) {
                        // Historic takes a nullable Integer id and a nullable word.
                        // searched_category is read with getInt directly, with no null check.
                        arrayList.add(new Historic(!historicCursor.isNull(columnIndexOrThrow) ? Integer.valueOf(historicCursor.getInt(columnIndexOrThrow)) : null, !historicCursor.isNull(columnIndexOrThrow2) ? historicCursor.getString(columnIndexOrThrow2) : null, historicCursor.getInt(columnIndexOrThrow3)));
                    }
                    return arrayList;
                } finally {
                    // the query is released in finalize() for this kind
                    historicCursor.close();
                }
            case 1:
                Cursor bookCursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(bookCursor, "id");

                    Book book = null;
                    // Only the first row is read, and getBook's query carries LIMIT 1. An empty
                    // result returns null.
                    if (bookCursor.moveToFirst()) {
                        Book book2 = new Book();
                        String string = !bookCursor.isNull(columnIndexOrThrow4) ? bookCursor.getString(columnIndexOrThrow4) : null;
                        // Throws if the id column was NULL. The finally block still closes the
                        // cursor and releases the query.
                        Intrinsics.checkNotNullParameter(string, "<set-?>");
                        book2.setId(string);
                        book = book2;
                    }
                    return book;
                } finally {
                    bookCursor.close();
                    this.query.release();
                }

            default:
                Cursor soundPageCursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(soundPageCursor, "id");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(soundPageCursor, "num");
                    ArrayList arrayList3 = new ArrayList(soundPageCursor.getCount());
                    while (soundPageCursor.moveToNext()) {
                        SoundPage soundPage = new SoundPage();
                        // The id is read as a long without a null check, while num may be null.
                        soundPage.setId(soundPageCursor.getLong(columnIndexOrThrow6));
                        soundPage.setNum(soundPageCursor.isNull(columnIndexOrThrow7) ? null : soundPageCursor.getString(columnIndexOrThrow7));
                        arrayList3.add(soundPage);
                    }
                    return arrayList3;
                } finally {
                    soundPageCursor.close();
                    this.query.release();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            // Kinds 1 and 2 have already released their query in call, so they only chain to
            // Object.finalize.
            default:
                super.finalize();
                return;
        }
    }
}
