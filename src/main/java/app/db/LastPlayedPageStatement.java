package app.db;

import y0.l_2;
import y0.r_2;

/**
 * Picks one of three SQL strings by kind; the kind is fixed at construction.
 */
public final class LastPlayedPageStatement extends r_2 {
    public final int kind;

    public LastPlayedPageStatement(l_2 db, int i) {
        super(db);
        this.kind = i;
    }

    @Override
    public final String c() {
        switch (this.kind) {
            case 0:
                return "DELETE from historic";
            case 1:
                return "DELETE from sound_page";
            default:
                // Any kind other than 0 or 1 lands here; one bound parameter sets the flag on all
                // rows.
                return "UPDATE book_page SET isLastPlayed = ?";
        }
    }
}
