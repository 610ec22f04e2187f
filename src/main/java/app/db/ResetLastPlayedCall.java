/*
 * Runs one shared DAO statement in a transaction, chosen by kind: 0 selects
 * bookPageDeletionAdapter and executes it with nothing bound, and any other kind selects
 * resetLastPlayedSoundsStatement. The statement is acquired before the transaction and released in
 * the outer finally, so it goes back to its holder whether the update commits or throws. The call
 * returns Kotlin's Unit.
 */
package app.db;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResetLastPlayedCall implements Callable {

    public final int kind;
    public final SoundDatabaseDao dao;

    public ResetLastPlayedCall(SoundDatabaseDao soundDatabaseDao, int kind) {
        this.kind = kind;
        this.dao = soundDatabaseDao;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement sharedSQLiteStatement;

        switch (kind) {
            case 0:
                sharedSQLiteStatement = dao.bookPageDeletionAdapter;
                break;
            default:
                sharedSQLiteStatement = dao.resetLastPlayedSoundsStatement;
        }

        RoomDatabase database = this.dao.database;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // This test mirrors the switch above, so a value is bound only on the branch that picked
        // the reset statement.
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
