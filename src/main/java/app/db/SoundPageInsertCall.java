package app.db;

import android.os.Parcelable;

import com.torlerex.data.model.player.Page;
import com.torlerex.data.model.player.Sound;

import java.util.concurrent.Callable;

import I5.q_2;
import y0.l_2;

/**
 * Kind 0 inserts a Sound; any other kind inserts a Page. Both return the unit value.
 */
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
                l_2 database = this.dao.database;
                database.b();
                try {
                    dao.soundInsertionAdapter.f((Sound) this.item);
                    database.l();
                    return q_2.a;
                } finally {
                    database.i();
                }
            default:
                l_2 database1 = this.dao.database;
                database1.b();
                try {
                    dao.pageInsertionAdapterInstance.f((Page) this.item);
                    database1.l();
                    return q_2.a;
                } finally {
                    database1.i();
                }
        }
    }
}
