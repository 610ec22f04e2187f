/*
 * Inserts one Parcelable in a transaction through a DAO insertion adapter chosen by kind: 0 treats
 * it as a Historic, and any other kind treats it as a SoundMedia. The call returns Kotlin's Unit.
 * A cast that does not match kind throws inside the try, so endTransaction runs without the
 * success mark and nothing is committed.
 */
package app.db;

import android.os.Parcelable;

import com.torlerex.data.model.historic.Historic;
import com.torlerex.data.model.player.SoundMedia;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;

public final class HistoricInsertCall implements Callable {

    public final int kind;
    public final SoundDatabaseDao dao;
    public final Parcelable item;

    public HistoricInsertCall(SoundDatabaseDao soundDatabaseDao, Parcelable item, int kind) {
        this.kind = kind;
        this.dao = soundDatabaseDao;
        this.item = item;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                RoomDatabase database = dao.database;
                // setTransactionSuccessful is reached only after insert returns, so a failed
                // insert leaves the transaction unmarked and endTransaction rolls it back.
                database.beginTransaction();
                try {
                    dao.historicInsertionAdapter.insert((Historic) item);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            default:
                RoomDatabase database1 = dao.database;
                database1.beginTransaction();
                try {
                    dao.soundMediaInsertionAdapter.insert((SoundMedia) item);
                    database1.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database1.endTransaction();
                }
        }
    }
}
