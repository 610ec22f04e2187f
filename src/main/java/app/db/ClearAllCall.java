package app.db;

import java.util.concurrent.Callable;

import D0.f_2;
import I5.q_2;
import y0.l_2;
import y0.r_2;

/**
 * Runs the statement in documentClearAdapter, with no parameters, inside its own transaction.
 */
public final class ClearAllCall implements Callable {

    public final SoundDatabaseDao dao;

    public ClearAllCall(SoundDatabaseDao soundDatabaseDao) {
        this.dao = soundDatabaseDao;
    }

    @Override
    public final Object call() throws Exception {
        r_2 sharedSQLiteStatement = this.dao.documentClearAdapter;
        l_2 database = this.dao.database;
        f_2 acquire = sharedSQLiteStatement.a();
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
            // Releases the shared statement even when the transaction fails.
            sharedSQLiteStatement.d(acquire);
        }
    }
}
