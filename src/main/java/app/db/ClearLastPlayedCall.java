package app.db;

import java.util.concurrent.Callable;

import D0.f_2;
import I5.q_2;
import y0.l_2;
import y0.r_2;

/**
 * Runs the statement held in documentDeletionAdapter, with kind bound as its only parameter.
 */
public final class ClearLastPlayedCall implements Callable {
    public final SoundDatabaseDao dao;
    public final int kind;

    public ClearLastPlayedCall(SoundDatabaseDao soundDatabaseDao, int i) {
        this.dao = soundDatabaseDao;
        this.kind = i;
    }

    @Override
    public final Object call() throws Exception {
        r_2 documentDeletionAdapter = this.dao.documentDeletionAdapter;
        final l_2 database = this.dao.database;
        final f_2 acquire = documentDeletionAdapter.a();
        // Kind is the value bound, not a switch selector.
        acquire.B(kind, 1);
        try {
            database.b();
            try {
                acquire.v();
                database.l();
                return q_2.a;
            } finally {
                database.i();
            }
        } finally {
            documentDeletionAdapter.d(acquire);
        }
    }
}
