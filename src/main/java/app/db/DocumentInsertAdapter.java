package app.db;

import com.torlerex.data.model.player.Document;
import com.torlerex.data.model.player.SoundMedia;

import D0.f_2;
import y0.g_2;
import y0.l_2;

/**
 * Binds either a Document (kind 0) or a SoundMedia (any other kind) to the matching statement from
 * c().
 */
public final class DocumentInsertAdapter extends g_2 {
    public final int kind;

    @Override
    public final void e(f_2 statement, Object obj) {
        switch (this.kind) {
            case 0:
                Document document = (Document) obj;
                String id = document.getId();
                // Null fields are bound as SQL NULL, because binding a null string is not allowed.
                if (id == null) {
                    statement.x(1);
                } else {
                    statement.o(1, id);
                }
                String docType = document.getDocType();
                if (docType == null) {
                    statement.x(2);
                } else {
                    statement.o(2, docType);
                }
                String title = document.getTitle();
                if (title == null) {
                    statement.x(3);
                } else {
                    statement.o(3, title);
                }
                String thumbnail = document.getThumbnail();
                if (thumbnail == null) {
                    statement.x(4);
                } else {
                    statement.o(4, thumbnail);
                }
                String creator = document.getCreator();
                if (creator == null) {
                    statement.x(5);
                } else {
                    statement.o(5, creator);
                }

                return;
            default:
                SoundMedia soundMedia = (SoundMedia) obj;
                // An id of 0 becomes NULL through nullif in the SQL, so SQLite assigns a new
                // rowid.
                statement.B(soundMedia.getId(), 1);
                if (soundMedia.getTitle() == null) {
                    statement.x(2);
                } else {
                    statement.o(2, soundMedia.getTitle());
                }
                if (soundMedia.getFile() == null) {
                    statement.x(3);
                } else {
                    statement.o(3, soundMedia.getFile());
                }
                statement.B(soundMedia.getSoundPageId(), 4);
                // The nullable Boolean is stored as 1, 0 or NULL. For example, true binds 1 and
                // null leaves the column NULL.
                Boolean bool = soundMedia.isLastPlayed();
                Integer lastPlayed = null;
                if (bool != null) {
                    lastPlayed = bool.booleanValue() ? 1 : 0;
                }
                if (lastPlayed == null) {
                    statement.x(5);
                } else {
                    statement.B(lastPlayed.intValue(), 5);
                }
        }
    }

    public DocumentInsertAdapter(l_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String c() {
        switch (kind) {
            case 0:
                // Uses OR REPLACE, so saving a document with an existing id overwrites it instead
                // of failing.
                return "INSERT OR REPLACE INTO `document` (`id`,`docType`,`title`,`thumbnail`,`creator`) VALUES (?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `sound_media` (`id`,`title`,`file`,`soundPageId`,`isLastPlayed`) VALUES (nullif(?, 0),?,?,?,?)";
        }
    }
}
