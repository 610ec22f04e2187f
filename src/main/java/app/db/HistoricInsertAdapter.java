/*
 * Inserts one of three entities by kind: 0 a Historic into historic, 1 a Sound into sound, and any
 * other kind a SoundPage into sound_page. createQuery and bind switch on the same kind, so the
 * placeholder count and the bound values line up. Every statement uses OR ABORT, so a constraint
 * conflict throws instead of replacing a row.
 */
package app.db;

import com.torlerex.data.model.historic.Historic;
import com.torlerex.data.model.player.Sound;
import com.torlerex.data.model.player.SoundPage;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class HistoricInsertAdapter extends EntityInsertionAdapter {
    public final int kind;

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                Historic historic = (Historic) obj;
                // The historic id column receives the value of getResultCount, with NULL when that
                // is null; searched_word and searched_category follow as parameters 2 and 3.
                if (historic.getResultCount() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) historic.getResultCount().intValue());
                }

                if (historic.getSearchedWord() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, historic.getSearchedWord());
                }

                statement.bindLong(3, (long) historic.getSearchType());
                return;
            case 1:
                Sound sound = (Sound) obj;
                if (sound.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, sound.getId());
                }

                return;
            default:
                SoundPage soundPage = (SoundPage) obj;
                // A SoundPage id of 0 becomes NULL through nullif(?, 0) in the SQL, which leaves
                // the key to the database; num is bound as text, or NULL when absent.
                statement.bindLong(1, (long) soundPage.getId());

                if (soundPage.getNum() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, soundPage.getNum());
                }

        }
    }

    public HistoricInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT OR ABORT INTO `historic` (`id`,`searched_word`,`searched_category`) VALUES (?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `sound` (`id`) VALUES (?)";
            default:
                return "INSERT OR ABORT INTO `sound_page` (`id`,`num`) VALUES (nullif(?, 0),?)";
        }
    }
}
