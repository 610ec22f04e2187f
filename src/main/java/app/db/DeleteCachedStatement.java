package app.db;

import y0.l_2;
import y0.r_2;

/**
 * Kind 0 clears cached_document; any other kind clears book_page.
 */
public final class DeleteCachedStatement extends r_2 {
    public final int kind;

    public DeleteCachedStatement(l_2 db, int i) {
        super(db);
        this.kind = i;
    }

    @Override
    public final String c() {
        switch (this.kind) {
            case 0:
                return "DELETE from cached_document";
            default:
                return "DELETE from book_page";
        }
    }
}
