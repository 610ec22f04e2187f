package app.db;

import java.util.concurrent.Callable;

import D0.f_2;
import I5.q_2;
import y0.l_2;
import y0.r_2;

/**
 * Kind 0 deletes a document by id; any other kind marks a book_page imageUrl as last played. The
 * string field holds that id or url.
 */
public final class SearchWordUpdateCall implements Callable {

    public final int kind;
    public final SoundDatabaseDao dao;
    public final String searchWord;

    public SearchWordUpdateCall(SoundDatabaseDao soundDatabaseDao, String str, int kind) {
        this.kind = kind;
        this.dao = soundDatabaseDao;
        this.searchWord = str;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                r_2 deleteStatement = this.dao.deleteDocumentByIdStatement;
                l_2 database = this.dao.database;
                f_2 acquire = deleteStatement.a();

                // A null id binds NULL, and "id=NULL" matches no row, so nothing is deleted.
                if (this.searchWord == null) {
                    acquire.x(1);
                } else {
                    acquire.o(1, this.searchWord);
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
                    // The statement is released even when executing it or committing the
                    // transaction throws.
                    deleteStatement.d(acquire);
                }
            default:
                r_2 updateStatement = dao.updateLastPlayedPageStatement;
                l_2 database1 = dao.database;
                f_2 acquire1 = updateStatement.a();

                // Sets isLastPlayed to 1 for the page whose imageUrl is bound as parameter 2.
                acquire1.B(1, 1);
                if (searchWord == null) {
                    acquire1.x(2);
                } else {
                    acquire1.o(2, searchWord);
                }
                try {
                    database1.b();
                    try {
                        acquire1.v();
                        database1.l();

                        return q_2.a;
                    } finally {
                        database1.i();
                    }
                } finally {
                    updateStatement.d(acquire1);
                }
        }
    }
}
