/*
 * Runs the DAO's documentClearAdapter statement inside one transaction with nothing bound, then
 * returns Kotlin's Unit. The statement is acquired before the transaction opens and released in
 * the outer finally, so it goes back to its shared holder whether the update commits or throws.
 */
package app.db;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearAllCall implements Callable {

    public final SoundDatabaseDao dao;

    public ClearAllCall(SoundDatabaseDao soundDatabaseDao) {
        this.dao = soundDatabaseDao;
    }

    @Override
    public final Object call() throws Exception {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.documentClearAdapter;
        RoomDatabase database = this.dao.database;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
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
