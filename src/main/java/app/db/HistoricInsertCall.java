package app.db;

import android.os.Parcelable;

import com.torlerex.data.model.historic.Historic;
import com.torlerex.data.model.player.SoundMedia;

import java.util.concurrent.Callable;

import I5.q_2;
import y0.l_2;

/**
 * Kind 0 inserts a Historic; any other kind inserts a SoundMedia. Each runs in its own
 * transaction.
 */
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
                l_2 database = dao.database;
                database.b();
                try {
                    // An exception here skips l(), so the insert is rolled back when i() runs.
                    dao.historicInsertionAdapter.f((Historic) item);
                    database.l();
                    return q_2.a;
                } finally {
                    database.i();
                }
            default:
                l_2 database1 = dao.database;
                database1.b();
                try {
                    dao.soundMediaInsertionAdapter.f((SoundMedia) item);
                    database1.l();
                    return q_2.a;
                } finally {
                    database1.i();
                }
        }
    }
}
