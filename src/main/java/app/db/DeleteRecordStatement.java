/*
 * Supplies SQL for a shared Room statement by kind. Kinds 0 and default delete one historic or
 * document row by id and take one parameter. Kind 1 empties book. Kind 2 sets
 * sound_media.isLastPlayed for one file and takes two parameters.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteRecordStatement extends SharedSQLiteStatement {
    public final int kind;

    public DeleteRecordStatement(RoomDatabase db, int i) {
        super(db);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE from historic WHERE id=?";
            case 1:
                return "DELETE from book";
            case 2:
                return "UPDATE sound_media SET isLastPlayed = ? WHERE file=?";
            default:
                return "DELETE from document WHERE id=?";
        }
    }
}
