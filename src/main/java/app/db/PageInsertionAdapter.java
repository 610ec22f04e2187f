/*
 * Writes Page entities into book_page through Room's EntityInsertionAdapter, which prepares the
 * statement from createQuery and calls bind once per entity. The encoding it writes is the one the
 * page branch of HistoricPageMediaCallable reads back.
 */
package app.db;

import com.torlerex.data.model.player.Page;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PageInsertionAdapter extends EntityInsertionAdapter {

    public PageInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an unset id lets SQLite assign the key.
        // Duplicate ids abort the insert.
        return "INSERT OR ABORT INTO `book_page` (`id`,`imageUrl`,`isLastPlayed`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sQLiteStatement, Object obj) {

        Page page = (Page) obj;
        sQLiteStatement.bindLong(1, page.getId());
        String imageUrl = page.getImageUrl();
        // Bind indexes 1 to 3 match the three placeholders in order.
        if (imageUrl == null) {
            sQLiteStatement.bindNull(2);
        } else {
            sQLiteStatement.bindString(2, imageUrl);
        }
        // The nullable Boolean is bound as 1 for true, 0 for false, and SQL NULL for null.
        Boolean lastPlayed = page.isLastPlayed();
        Integer lastPlayedInt = null;
        if (lastPlayed != null) {
            lastPlayedInt = lastPlayed ? 1 : 0;
        }
        if (lastPlayedInt == null) {
            sQLiteStatement.bindNull(3);
        } else {
            sQLiteStatement.bindLong(3, lastPlayedInt.intValue());
        }
    }
}
