package app.db;

import java.util.concurrent.Callable;

import D0.f_2;
import I5.q_2;
import y0.l_2;
import y0.r_2;

/**
 * Runs one parameterless statement chosen by kind: historicClearAdapter for 0 and
 * cachedDocumentClearAdapter for any other kind.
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
        r_2 sharedSQLiteStatement;
        switch (kind) {
            case 0:
                sharedSQLiteStatement = dao.historicClearAdapter;
                break;
            default:
                sharedSQLiteStatement = dao.cachedDocumentClearAdapter;
        }
        l_2 database = this.dao.database;
        // The statement is acquired outside the try, so it is released only after it was acquired.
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
            sharedSQLiteStatement.d(acquire);
        }
    }
}
