/*
 * Inserts one Parcelable in a transaction through a DAO insertion adapter picked by kind. Kind 0
 * casts it to Sound and uses soundInsertionAdapter. Any other kind casts it to Page and uses
 * pageInsertionAdapterInstance. The call returns Kotlin's Unit. A failed insert, or a cast that
 * does not match kind, throws inside the try, so endTransaction runs without the success mark and
 * nothing is committed.
 */
package app.db;

import android.os.Parcelable;

import com.torlerex.data.model.player.Page;
import com.torlerex.data.model.player.Sound;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;

public final class SoundPageInsertCall implements Callable {

    public final int kind;
    public final SoundDatabaseDao dao;
    public final Parcelable item;

    public SoundPageInsertCall(SoundDatabaseDao soundDatabaseDao, Parcelable item, int kind) {
        this.kind = kind;
        this.dao = soundDatabaseDao;
        this.item = item;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                RoomDatabase database = this.dao.database;
                database.beginTransaction();
                try {
                    dao.soundInsertionAdapter.insert((Sound) this.item);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            default:
                RoomDatabase database1 = this.dao.database;
                database1.beginTransaction();
                try {
                    dao.pageInsertionAdapterInstance.insert((Page) this.item);
                    database1.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database1.endTransaction();
                }
        }
    }
}
