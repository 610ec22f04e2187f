/*
 * Supplies SQL for a parameterless shared delete: kind 0 empties cached_document, and any other
 * kind empties book_page.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCachedStatement extends SharedSQLiteStatement {
    public final int kind;

    public DeleteCachedStatement(RoomDatabase db, int i) {
        super(db);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE from cached_document";
            default:
                return "DELETE from book_page";
        }
    }
}
