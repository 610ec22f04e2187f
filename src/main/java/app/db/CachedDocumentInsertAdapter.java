package app.db;

import app.model.DocType;

import com.torlerex.data.db.Database_Impl;
import com.torlerex.data.model.player.CachedDocument;

import D0.f_2;
import y0.g_2;

/**
 * Binds a CachedDocument to the cached_document insert; docType is stored as its enum name.
 */
public final class CachedDocumentInsertAdapter extends g_2 {
    public final SoundDatabaseDao dao;

    @Override
    public final void e(f_2 statement, Object obj) {
        CachedDocument cachedDocument = (CachedDocument) obj;
        String id = cachedDocument.getId();
        if (id == null) {
            statement.x(1);
        } else {
            statement.o(1, id);
        }

        DocType docType = cachedDocument.getDocType();

        // name() never returns null, so column 2 is never bound as NULL here. A null docType
        // throws before any binding.
        String string = docType.name();
        if (string == null) {
            statement.x(2);
        } else {
            statement.o(2, string);
        }
        String title = cachedDocument.getTitle();
        if (title == null) {
            statement.x(3);
        } else {
            statement.o(3, title);
        }
        String thumbnailUrl = cachedDocument.getThumbnailUrl();
        if (thumbnailUrl == null) {
            statement.x(4);
        } else {
            statement.o(4, thumbnailUrl);
        }
    }

    public CachedDocumentInsertAdapter(SoundDatabaseDao soundDatabaseDao, Database_Impl database_impl) {
        super(database_impl);
        this.dao = soundDatabaseDao;
    }

    @Override
    public final String c() {
        // Uses OR ABORT, so inserting an id that is already cached throws instead of replacing the
        // row.
        return "INSERT OR ABORT INTO `cached_document` (`id`,`docType`,`title`,`thumbnailUrl`) VALUES (?,?,?,?)";
    }
}
