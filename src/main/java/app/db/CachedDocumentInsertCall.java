package app.db;

import com.torlerex.data.model.player.Book;
import com.torlerex.data.model.player.CachedDocument;

import java.util.concurrent.Callable;

import D0.f_2;
import I5.q_2;
import y0.l_2;
import y0.r_2;

/**
 * Kind 0 inserts a CachedDocument, kind 1 inserts a Book, and any other kind marks a sound_media
 * file as last played.
 */
public final class CachedDocumentInsertCall implements Callable {

    public final int kind;
    public final SoundDatabaseDao dao;
    public final Object item;

    public CachedDocumentInsertCall(SoundDatabaseDao soundDatabaseDao, Object item, int kind) {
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
                    dao.cachedDocumentInsertionAdapter.f((CachedDocument) item);
                    database.l();
                    return q_2.a;
                } finally {
                    database.i();
                }
            case 1:
                l_2 database1 = dao.database;
                database1.b();
                try {
                    dao.bookInsertionAdapterInstance.f((Book) item);
                    database1.l();
                    return q_2.a;
                } finally {
                    database1.i();
                }
            default:
                // The statement is acquired before the transaction starts and is released in the
                // outer finally, after the transaction ends.
                r_2 updateStatement = dao.updateLastPlayedSoundMediaStatement;
                l_2 database2 = dao.database;
                f_2 acquire = updateStatement.a();
                // Parameter 1 is isLastPlayed = 1, and item is the file matched in parameter 2.
                acquire.B(1, 1);
                String key = (String) item;
                if (key == null) {
                    acquire.x(2);
                } else {
                    acquire.o(2, key);
                }
                try {
                    database2.b();
                    try {
                        acquire.v();
                        database2.l();
                        return q_2.a;
                    } finally {
                        database2.i();
                    }
                } finally {
                    updateStatement.d(acquire);
                }
        }
    }
}
