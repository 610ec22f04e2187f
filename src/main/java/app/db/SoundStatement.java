package app.db;

import y0.l_2;
import y0.r_2;

/**
 * Kind selects one of three statements; kinds 1 and 2 take the flag as parameter 1.
 */
public final class SoundStatement extends r_2 {
    public final int kind;

    public SoundStatement(l_2 db, int i) {
        super(db);
        this.kind = i;
    }

    @Override
    public final String c() {
        switch (this.kind) {
            case 0:
                return "DELETE from sound";
            case 1:
                // Parameter 1 is the flag and parameter 2 is the imageUrl to match.
                return "UPDATE book_page SET isLastPlayed = ? WHERE imageUrl=?";
            default:
                return "UPDATE sound_media SET isLastPlayed = ?";
        }
    }
}
