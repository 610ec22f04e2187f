package app.db;

import android.os.Parcelable;

import com.torlerex.data.model.player.Document;
import com.torlerex.data.model.player.SoundPage;

import java.util.concurrent.Callable;

import D0.f_2;
import I5.q_2;
import y0.l_2;

/**
 * Kind 0 inserts a Document and returns its row id; any other kind inserts a SoundPage and returns
 * the unit value.
 */
public final class PageInsertCall implements Callable {

    public final int kind;
    public final SoundDatabaseDao dao;
    public final Parcelable item;

    public PageInsertCall(SoundDatabaseDao soundDatabaseDao, Parcelable item, int kind) {
        this.kind = kind;
        this.dao = soundDatabaseDao;
        this.item = item;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                l_2 database = this.dao.database;
                // l() marks the transaction successful. If an exception skips it, i() ends the
                // transaction without committing.
                database.b();
                Long rowId;
                try {
                    DocumentInsertAdapter documentInsertAdapter = dao.documentInsertionAdapter;
                    Document document = (Document) this.item;
                    f_2 statement = documentInsertAdapter.a();
                    long insertedId;
                    try {
                        documentInsertAdapter.e(statement, document);
                        // Executes the insert and returns the new rowid.
                        insertedId = statement.n0();
                    } finally {
                        // Returns the statement to the adapter even when binding or the insert
                        // throws.
                        documentInsertAdapter.d(statement);
                    }
                    rowId = insertedId;
                    database.l();
                } finally {
                    database.i();
                }
                return rowId;
            }
            default: {
                l_2 database = this.dao.database;
                database.b();
                try {
                    dao.soundPageInsertionAdapter.f((SoundPage) this.item);
                    database.l();
                    return q_2.a;
                } finally {
                    database.i();
                }
            }
        }
    }
}
