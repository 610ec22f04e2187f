/*
 * Supplies SQL for a shared Room statement by kind: 0 empties sound, 1 sets isLastPlayed on
 * book_page rows matching an imageUrl (two bound values), and any other kind sets isLastPlayed on
 * all sound_media rows.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SoundStatement extends SharedSQLiteStatement {
    public final int kind;

    public SoundStatement(RoomDatabase db, int i) {
        super(db);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE from sound";
            case 1:
                return "UPDATE book_page SET isLastPlayed = ? WHERE imageUrl=?";
            default:
                return "UPDATE sound_media SET isLastPlayed = ?";
        }
    }
}
