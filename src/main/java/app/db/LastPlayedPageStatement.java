/*
 * Supplies SQL for a shared Room statement by kind: 0 empties historic, 1 empties sound_page, and
 * any other kind sets isLastPlayed on every book_page row to a single bound value.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LastPlayedPageStatement extends SharedSQLiteStatement {
    public final int kind;

    public LastPlayedPageStatement(RoomDatabase db, int i) {
        super(db);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE from historic";
            case 1:
                return "DELETE from sound_page";
            default:
                return "UPDATE book_page SET isLastPlayed = ?";
        }
    }
}
