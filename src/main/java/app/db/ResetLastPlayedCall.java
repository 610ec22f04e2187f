package app.db;

import java.util.concurrent.Callable;

import D0.f_2;
import I5.q_2;
import y0.l_2;
import y0.r_2;

/**
 * Kind 0 runs the book_page statement with no parameters; any other kind resets every sound_media
 * isLastPlayed to 0.
 */
public final class ResetLastPlayedCall implements Callable {

    public final int kind;
    public final SoundDatabaseDao dao;

    public ResetLastPlayedCall(SoundDatabaseDao soundDatabaseDao, int kind) {
        this.kind = kind;
        this.dao = soundDatabaseDao;
    }

    @Override
    public final Object call() {
        r_2 sharedSQLiteStatement;

        switch (kind) {
            case 0:
                sharedSQLiteStatement = dao.bookPageDeletionAdapter;
                break;
            default:
                sharedSQLiteStatement = dao.resetLastPlayedSoundsStatement;
        }

        l_2 database = this.dao.database;
        f_2 acquire = sharedSQLiteStatement.a();
        // Only the reset statement takes a parameter, so kind 0 binds nothing.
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
