/*
 * Clears a table inside one transaction and returns Kotlin's Unit, with kind selecting which
 * shared DAO statement runs. Nothing is bound before execution.
 */
package app.db;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Runs one parameterless statement chosen by kind: historicClearAdapter (DELETE from sound_page)
 * for 0 and soundPageDeletionAdapter (DELETE from sound) for any other kind.
 */
public final class ResetSoundPageCall implements Callable {

    public final int kind;
    public final SoundDatabaseDao dao;

    public ResetSoundPageCall(SoundDatabaseDao soundDatabaseDao, int kind) {
        this.kind = kind;
        this.dao = soundDatabaseDao;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement sharedSQLiteStatement;
        switch (kind) {
            case 0:
                sharedSQLiteStatement = dao.historicClearAdapter;
                break;
            default:
                sharedSQLiteStatement = dao.soundPageDeletionAdapter;
        }
        RoomDatabase database = this.dao.database;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // The outer try hands the statement back to its SharedSQLiteStatement even if
        // beginTransaction or the delete throws. An endTransaction without the success mark rolls
        // the delete back.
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
