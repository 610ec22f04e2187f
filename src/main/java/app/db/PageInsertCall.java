/*
 * Inserts one Parcelable inside a transaction, chosen by kind. Kind 0 writes it as a Document and
 * returns the new row id as a Long. Any other kind writes a SoundPage through the DAO adapter and
 * returns Kotlin's Unit.
 */
package app.db;

import android.os.Parcelable;

import com.torlerex.data.model.player.Document;
import com.torlerex.data.model.player.SoundPage;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import androidx.room.RoomDatabase;

public final class PageInsertCall implements Callable {

    public final int kind;
    public final SoundDatabaseDao dao;
    public final Parcelable item;

    public PageInsertCall(SoundDatabaseDao soundDatabaseDao, Parcelable item, int kind) {
        this.kind = kind;
        this.dao = soundDatabaseDao;
        this.item = item;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                RoomDatabase database = this.dao.database;
                database.beginTransaction();
                Long rowId;
                try {
                    DocumentInsertAdapter documentInsertAdapter = dao.documentInsertionAdapter;
                    Document document = (Document) this.item;
                    // Branch 0 acquires, binds and executes the adapter's statement itself,
                    // because executeInsert is what yields the row id. The inner finally returns
                    // the statement to the adapter even if binding or the insert throws.
                    SupportSQLiteStatement statement = documentInsertAdapter.acquire();
                    long insertedId;
                    try {
                        documentInsertAdapter.bind(statement, document);
                        insertedId = statement.executeInsert();
                    } finally {
                        documentInsertAdapter.release(statement);
                    }
                    // rowId is assigned only after executeInsert returns, and the success mark
                    // follows it, so an exception skips both and the transaction rolls back before
                    // anything is returned.
                    rowId = insertedId;
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return rowId;
            }
            default: {
                RoomDatabase database = this.dao.database;
                database.beginTransaction();
                try {
                    dao.soundPageInsertionAdapter.insert((SoundPage) this.item);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
