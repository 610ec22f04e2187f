/*
 * Runs one of two shared DAO statements in a transaction, chosen by kind. Kind 0 selects
 * historicDeletionAdapter and executes it with nothing bound. Any other kind selects
 * resetLastPlayedPagesStatement. The call returns Kotlin's Unit.
 */
package app.db;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearLastPlayedPageCall implements Callable {
    public final int kind;
    public final SoundDatabaseDao dao;

    public ClearLastPlayedPageCall(SoundDatabaseDao dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement sharedSQLiteStatement;
        // Only 0 is tested, so 1, -1 or any other int takes the default branch; the same kind != 0
        // test at the bind below keeps the statement choice and its binding in step.
        switch (kind) {
            case 0:
                sharedSQLiteStatement = dao.historicDeletionAdapter;
                break;
            default:
                sharedSQLiteStatement = dao.resetLastPlayedPagesStatement;
        }
        RoomDatabase database = this.dao.database;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        if (kind != 0) {
            // the reset statement takes the new isLastPlayed value
            acquire.bindLong(1, 0);
        }
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
    }
}
