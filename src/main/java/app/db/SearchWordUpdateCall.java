/*
 * Runs one of two shared DAO statements in a transaction with the stored string bound, then
 * returns Kotlin's Unit. Kind 0 executes deleteDocumentByIdStatement with the string as its only
 * parameter. Any other kind executes updateLastPlayedPageStatement with the constant 1 first and
 * the string second.
 */
package app.db;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchWordUpdateCall implements Callable {

    public final int kind;
    public final SoundDatabaseDao dao;
    public final String searchWord;

    public SearchWordUpdateCall(SoundDatabaseDao soundDatabaseDao, String str, int kind) {
        this.kind = kind;
        this.dao = soundDatabaseDao;
        this.searchWord = str;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                SharedSQLiteStatement deleteStatement = this.dao.deleteDocumentByIdStatement;
                RoomDatabase database = this.dao.database;
                SupportSQLiteStatement acquire = deleteStatement.acquire();

                // A null string is bound as SQL NULL, so the statement still runs with that value
                // in its place.
                if (this.searchWord == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, this.searchWord);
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
                    deleteStatement.release(acquire);
                }
            default:
                SharedSQLiteStatement updateStatement = dao.updateLastPlayedPageStatement;
                RoomDatabase database1 = dao.database;
                SupportSQLiteStatement acquire1 = updateStatement.acquire();

                // Parameter 1 gets 1, the integer form of true, and the string fills parameter 2;
                // for example, a value of "page-3" runs the update with (1, "page-3").
                acquire1.bindLong(1, 1);
                if (searchWord == null) {
                    acquire1.bindNull(2);
                } else {
                    acquire1.bindString(2, searchWord);
                }
                // The release sits in the outer finally, so the statement returns to its holder
                // whether the transaction commits, rolls back or throws.
                try {
                    database1.beginTransaction();
                    try {
                        acquire1.executeUpdateDelete();
                        database1.setTransactionSuccessful();

                        return Unit.INSTANCE;
                    } finally {
                        database1.endTransaction();
                    }
                } finally {
                    updateStatement.release(acquire1);
                }
        }
    }
}
