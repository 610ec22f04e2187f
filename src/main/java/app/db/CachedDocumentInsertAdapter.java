/*
 * Writes a CachedDocument into the cached_document table through Room's insertion adapter. Room
 * compiles the SQL from createQuery, then calls bind for each entity to fill the four placeholders
 * in the order id, docType, title, thumbnailUrl, so bind's indexes must follow that column list.
 */
package app.db;

import com.torlerex.global.enumeration.TypeOfDocument;

import com.torlerex.data.db.Database_Impl;
import com.torlerex.data.model.player.CachedDocument;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

public final class CachedDocumentInsertAdapter extends EntityInsertionAdapter {
    public final SoundDatabaseDao dao;

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        CachedDocument cachedDocument = (CachedDocument) obj;
        String id = cachedDocument.getId();
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }

        // The enum is stored by its constant name, the form DocumentQueryCall reads back with
        // TypeOfDocument.valueOf.
        TypeOfDocument docType = cachedDocument.getDocType();

        String string = docType.name();
        if (string == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, string);
        }
        String title = cachedDocument.getTitle();
        if (title == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, title);
        }
        String thumbnailUrl = cachedDocument.getThumbnailUrl();
        if (thumbnailUrl == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, thumbnailUrl);
        }
    }

    public CachedDocumentInsertAdapter(SoundDatabaseDao soundDatabaseDao, Database_Impl database_impl) {
        super(database_impl);
        this.dao = soundDatabaseDao;
    }

    @Override
    public final String createQuery() {
        // OR ABORT means a row that breaks a uniqueness constraint makes the statement fail and
        // the insert throw, instead of replacing the earlier row.
        return "INSERT OR ABORT INTO `cached_document` (`id`,`docType`,`title`,`thumbnailUrl`) VALUES (?,?,?,?)";
    }
}
