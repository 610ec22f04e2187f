package app.db;

import com.torlerex.data.model.player.Page;

import room.BaseDatabase;
import room.InsertAdapter;
import sqlite.Statement;

public final class PageInsertionAdapter extends InsertAdapter {

    public PageInsertionAdapter(BaseDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns a pageId of 0 into NULL, so an unset id lets SQLite assign the key.
        // Duplicate ids abort the insert.
        return "INSERT OR ABORT INTO `book_page` (`id`,`imageUrl`,`isLastPlayed`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void bind(Statement sQLiteStatement, Object obj) {

        Page page = (Page) obj;
        // This Statement takes the value first and the index second, the reverse of bindString.
        sQLiteStatement.bindLong(page.pageId, 1);
        String imageUrl = page.imageUrl;
        if (imageUrl == null) {
            sQLiteStatement.bindNull(2);
        } else {
            sQLiteStatement.bindString(2, imageUrl);
        }
        Boolean lastPlayed = page.isLastPlayed;
        Integer lastPlayedInt = null;
        if (lastPlayed != null) {
            // Stored as 1 or 0; a null Boolean is stored as SQL NULL, which the page read maps
            // back to null.
            lastPlayedInt = lastPlayed ? 1 : 0;
        }
        if (lastPlayedInt == null) {
            sQLiteStatement.bindNull(3);
        } else {
            sQLiteStatement.bindLong(lastPlayedInt.intValue(), 3);
        }
    }
}
