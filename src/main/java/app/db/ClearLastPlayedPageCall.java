package app.db;

import java.util.concurrent.Callable;

import D0.f_2;
import I5.q_2;
import y0.l_2;
import y0.r_2;

/**
 * Kind 0 runs the historic clear with no parameters; any other kind resets every book_page
 * isLastPlayed to 0.
 */
public final class ClearLastPlayedPageCall implements Callable {
    public final int kind;
    public final SoundDatabaseDao dao;

    public ClearLastPlayedPageCall(SoundDatabaseDao dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        r_2 sharedSQLiteStatement;
        switch (kind) {
            case 0:
                sharedSQLiteStatement = dao.historicDeletionAdapter;
                break;
            default:
                sharedSQLiteStatement = dao.resetLastPlayedPagesStatement;
        }
        l_2 database = this.dao.database;
        f_2 acquire = sharedSQLiteStatement.a();
        // Only the reset statement has a parameter, so binding one for kind 0 would target a
        // placeholder that does not exist.
        if (kind != 0) {
            // the reset statement takes the new isLastPlayed value
            acquire.B(0, 1);
        }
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
