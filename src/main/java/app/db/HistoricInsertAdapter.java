package app.db;

import com.torlerex.data.model.historic.Historic;
import com.torlerex.data.model.player.Sound;
import com.torlerex.data.model.player.SoundPage;

import D0.f_2;
import y0.g_2;
import y0.l_2;

/**
 * Binds a Historic (kind 0), a Sound (kind 1) or a SoundPage (any other kind).
 */
public final class HistoricInsertAdapter extends g_2 {
    public final int kind;

    @Override
    public final void e(f_2 statement, Object obj) {
        switch (this.kind) {
            case 0:
                Historic historic = (Historic) obj;
                if (historic.getId() == null) {
                    statement.x(1);
                } else {
                    // The Integer id is widened to long. A null id binds NULL, which lets SQLite
                    // assign the rowid.
                    statement.B((long) historic.getId().intValue(), 1);
                }

                if (historic.getSearchedWord() == null) {
                    statement.x(2);
                } else {
                    statement.o(2, historic.getSearchedWord());
                }

                // searchType is a primitive and is always bound.
                statement.B((long) historic.getSearchType(), 3);
                return;
            case 1:
                Sound sound = (Sound) obj;
                if (sound.getId() == null) {
                    statement.x(1);
                } else {
                    statement.o(1, sound.getId());
                }

                return;
            default:
                SoundPage soundPage = (SoundPage) obj;
                // An id of 0 becomes NULL through nullif, so SQLite assigns a new id for that row.
                statement.B((long) soundPage.getId(), 1);

                if (soundPage.getNum() == null) {
                    statement.x(2);
                } else {
                    statement.o(2, soundPage.getNum());
                }

        }
    }

    public HistoricInsertAdapter(l_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String c() {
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
