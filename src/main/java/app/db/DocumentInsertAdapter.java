/*
 * Inserts either a Document (kind 0) or a SoundMedia (any other kind) through Room's insertion
 * adapter. createQuery and bind switch on the same kind, so the placeholders and the bound values
 * correspond. An object of the other type throws ClassCastException in bind. A nullable column is
 * bound as SQL NULL whenever its getter returns null.
 */
package app.db;

import com.torlerex.data.model.player.Document;
import com.torlerex.data.model.player.SoundMedia;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class DocumentInsertAdapter extends EntityInsertionAdapter {
    public final int kind;

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                Document document = (Document) obj;
                String id = document.getId();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String docType = document.getDocType();
                if (docType == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, docType);
                }
                String title = document.getTitle();
                if (title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, title);
                }
                String thumbnail = document.getThumbnail();
                if (thumbnail == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, thumbnail);
                }
                String creator = document.getCreator();
                if (creator == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, creator);
                }

                return;
            default:
                SoundMedia soundMedia = (SoundMedia) obj;
                // The id is bound as a long. Through nullif(?, 0) in the SQL, an id of 0 reaches
                // the table as NULL, which leaves the key to the database, while any other value,
                // such as 42, is stored as given.
                statement.bindLong(1, soundMedia.getId());
                if (soundMedia.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, soundMedia.getTitle());
                }
                if (soundMedia.getFile() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, soundMedia.getFile());
                }
                // soundPageId is bound with no null check and no nullif, so 0 is stored as 0 here,
                // unlike the id.
                statement.bindLong(4, soundMedia.getSoundPageId());
                Boolean bool = soundMedia.isLastPlayed();
                // The nullable Boolean maps to SQLite's integer form three ways: TRUE gives 1,
                // FALSE gives 0, and null leaves lastPlayed null, which binds NULL.
                Integer lastPlayed = null;
                if (bool != null) {
                    lastPlayed = bool.booleanValue() ? 1 : 0;
                }
                if (lastPlayed == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, lastPlayed.intValue());
                }
        }
    }

    public DocumentInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // OR REPLACE means a conflict on a unique key deletes the old document row and
                // inserts this one, instead of failing.
                return "INSERT OR REPLACE INTO `document` (`id`,`docType`,`title`,`thumbnail`,`creator`) VALUES (?,?,?,?,?)";
            default:
                // OR ABORT makes a conflicting sound_media row fail the insert with an exception
                // rather than replace the existing row.
                return "INSERT OR ABORT INTO `sound_media` (`id`,`title`,`file`,`soundPageId`,`isLastPlayed`) VALUES (nullif(?, 0),?,?,?,?)";
        }
    }
}
