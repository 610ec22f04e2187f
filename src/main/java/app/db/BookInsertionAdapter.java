/*
 * Inserts Book entities into the book table with Room's EntityInsertionAdapter, which prepares
 * createQuery once and calls bind for each entity. The id is the only column, and a duplicate id
 * aborts the insert.
 */
package app.db;

import com.torlerex.data.model.player.Book;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BookInsertionAdapter extends EntityInsertionAdapter {

    public BookInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `book` (`id`) VALUES (?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        String id = ((Book) obj).getId();
        // A null id is bound as SQL NULL rather than being skipped.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
    }
}
