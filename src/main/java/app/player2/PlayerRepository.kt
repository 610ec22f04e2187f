/*
 * Implements DocumentRepository by combining remote calls through api with local storage through
 * database.historyDao(), both inherited from BaseRepository. Each remote search builds a query
 * string that includes a provenance filter and computes a start record from the page and page
 * size. It then drops records without recordData and copies each record's extraRecordData uri into
 * recordId. Local methods keep a bounded search history, the favourites and a single cached
 * document, whose book pages or sound pages and media live in separate tables. Saving that
 * document clears those tables first, and reading it reattaches the children that match its type.
 */
package app.player2

import com.torlerex.data.model.refine.RefineParams
import app.navigation.PreferencesHolder
import androidx.lifecycle.LiveData
import com.torlerex.data.db.Database
import com.torlerex.data.model.historic.Historic
import com.torlerex.data.model.player.CachedDocument
import com.torlerex.data.model.player.Document
import com.torlerex.data.model.player.PlayerSearchResult
import com.torlerex.data.model.search.SRUResponse
import com.torlerex.global.enumeration.TypeOfDocument
import base.BaseRepository
import repository.DocumentRepository
import app.data.api.ApiService

class PlayerRepository(
    api: ApiService,
    preferencesHolder: PreferencesHolder,
    database: Database
) : BaseRepository(api, preferencesHolder, database), DocumentRepository {

    /**
     * Strips the highlight span tags from each item's content, ignoring case. Any other closing
     * span tag goes with them. With a null items list the response is returned unchanged.
     */
    override suspend fun search(ark: String, query: String): PlayerSearchResult {
        val playerSearchResult = api.fetchPlayerSearch(ark, query)
        playerSearchResult.items?.forEach {
            val content = it.content
            it.content = content
                ?.replace("<span class='highlight'>", "", true)
                ?.replace("</span>", "", true)
            // keep only the digits of the page identifier
            it.pageId = it.pageId?.filter { char -> char.isDigit() }
            // Each item gets the query of the whole response, and its pageId is reduced to digits,
            // so "f12" becomes "12" and a null pageId stays null.
            it.query = playerSearchResult.query
        }
        return playerSearchResult
    }

    /**
     * With docId "abc" and pageId 3 the requested path is "proxy?method=M&ark=abc.f3".
     */
    override suspend fun getPageInfo(docId: String, pageId: Int) =
        api.fetchProxy("proxy?method=M&ark=$docId.f$pageId")

    override suspend fun getDateInfo(id: String) =
        api.fetchDates("$id/date")

    /**
     * Uses the same "$id/date" path as getDateInfo and adds the day as a second argument.
     */
    override suspend fun fetchMonths(
        id: String,
        day: String
    ) = api.fetchMonths("$id/date", day)

    override suspend fun fetchResults(query: String) =
        api.fetchResults(query)

    override suspend fun getChoicesTorlerex() =
        api.fetchContent()

    /**
     * Downloads the plain text of view f1 of the given id. The header block below embeds
     * pageCount, so it is only removed when the response contains it with exactly that count and
     * wording.
     */
    override suspend fun getTextContent(id: String, pageCount: Int): String {
        val content = "<p>Rappel de votre demande:</p><br>" +
                "<p>Format de téléchargement: : <strong>Texte</strong></p>" +
                "<p>Vues <strong>1</strong> à <strong>1</strong> sur <strong>$pageCount</strong></p>" +
                "<p>Nombre de pages: <strong>1</strong></p>"
        val url = "https://torlerex.bnf.fr/ark:/12148/$id/f1.texteBrut"
        val response = api.fetchText(url)
        // After the header is removed, everything from the first occurrence of the notice phrase
        // to the end is dropped. substring(ind) is always a suffix, so removeSuffix cuts it, and
        // "abcXYZ" with ind 3 gives "abc". Without the phrase the text is returned as is.
        return response.replace(content, "").run {
            val ind = indexOf("Le texte affiché peut comporter")
            if (ind > -1) {
                removeSuffix(substring(ind))
            } else this
        }
    }

    /**
     * Keeps at most 10 saved entries. Entries with the same word and search type are deleted
     * first. When 10 other entries remain, the oldest one is deleted before the new one is
     * inserted.
     */
    override suspend fun insertHistoric(historic: Historic) {
        val list = database.historyDao().getAllHistoric()
        val sameHistorics = list.filter {
            it.searchedWord == historic.searchedWord
                    && it.searchType == historic.searchType
        }
        sameHistorics.forEach {
            // Throws if resultCount (the row id) is null on a matching entry.
            database.historyDao().deleteHistoric(it.resultCount!!)
        }
        // List subtraction removes every element found in the set, so kept holds only the entries
        // that were not deleted just above.
        val kept = list - sameHistorics.toSet()
        // With 10 stored entries and one match, kept has 9 and the new entry is inserted directly,
        // back to 10. With 10 and no match, one row is deleted first.
        if (kept.size < 10)
            database.historyDao().insertHistoric(historic)
        else {
            // The list is newest first, so its last entry is the oldest.
            kept.last().apply {
                database.historyDao().deleteHistoric(resultCount!!)
            }
            database.historyDao().insertHistoric(historic)
        }
    }

    /**
     * A null row gives a null docType, which falls to the else branch and returns null. For IMAGE
     * the book is looked up by the document id and, only if found, every stored book page is
     * attached. For AUDIO the sound's pages and each page's media, found by page id, are attached.
     * Reading all pages without a filter relies on the cache holding one document.
     */
    override suspend fun getDocument(): CachedDocument? {
        val doc = database.historyDao().getCachedDocument()
        when (doc?.docType) {
            TypeOfDocument.IMAGE ->
                doc.apply {
                    book = database.historyDao().getBook(id)
                    book?.run {
                        pages = database.historyDao().getBookPages()
                    }
                }

            TypeOfDocument.AUDIO -> {
                doc.apply {
                    sound = database.historyDao().getSound(id)
                    sound?.soundPage = database.historyDao().getSoundPages()
                    sound?.soundPage?.forEach {
                        it.soundMedia = database.historyDao().getSoundMediaForSoundPage(it.id)
                    }
                }
            }

            else -> {}
        }
        return doc
    }

    override suspend fun saveFavorite(doc: Document) {
        database.historyDao().insertDocument(doc)
    }

    /**
     * The tables are cleared before the insert so that they hold only this document. Both the
     * sound and the book parts are stored when present, but getDocument reattaches only the one
     * that matches docType.
     */
    override suspend fun saveCachedDocument(doc: CachedDocument) {
        clearCache()
        database.historyDao().insertCachedDocument(doc)
        cacheSoundPages(doc)
        cacheBookPages(doc)
    }

    override suspend fun searchRecords(
        id: String,
        page: Int,
        pageSize: Int
    ): SRUResponse {
        // Page 0 starts at record 0 and page 1 with size 20 starts at 21. Page numbers above 0
        // skip record pageSize * page itself.
        val startRecord = if (page == 0) 0 else pageSize * page + 1
        val query =
            "dc.relation all \"$id\" " +
                    "and (provenance adj \"bnf.fr\")"
        val sruResponse = api.searchWithFilter(
            "searchRetrieve",
            "1.2",
            query,
            "disabled", startRecord
        )
        sruResponse.records = sruResponse
            .records?.filter { it.recordData != null }
        sruResponse.records?.forEach { record ->
            val recData = record.extraRecordData
            // A record with no extraRecordData or no uri gets an empty recordId rather than null.
            record.recordId = recData?.uri ?: ""
        }
        return sruResponse
    }

    override suspend fun getRefineInfos(
        refineParams: RefineParams,
        query: String,
        refine: String,
    ) = when (refineParams) {
        // In each branch except CREATOR_CONTRIBUTOR, refine is placed right after the quoted query
        // and before the provenance filter.
        RefineParams.ALL -> {
            "torlerex all \"$query\"$refine and (provenance adj \"bnf.fr\")"
                .run { api.fetchRefine(this) }
        }

        // The or-group is parenthesised so that the refine clauses and the provenance filter apply
        // to both the creator and the contributor match.
        RefineParams.CREATOR_CONTRIBUTOR -> {
            buildString {
                // The creator or the contributor matches, then the refine clauses and the
                // provenance filter, as in the other branches and in searchRecords.
                append("(dc.creator all \"$query\" ")
                append("or dc.contributor all \"$query\")").append(refine)
                append(" and (provenance adj \"bnf.fr\")")
            }.run { api.fetchRefine(this) }
        }

        RefineParams.TITLE -> {
            "dc.title all \"$query\"$refine and (provenance adj \"bnf.fr\")"
                .run { api.fetchRefine(this) }
        }

        RefineParams.NOTICE -> {
            "notice all \"$query\"$refine and (provenance adj \"bnf.fr\")"
                .run { api.fetchRefine(this) }
        }
    }

    override fun getHistoric(): LiveData<List<Historic>> {
        return database.historyDao().getHistoric()
    }

    override suspend fun searchDocuments(
        query: String, refineParams: RefineParams, refineStart: String,
        refineEnd: String, currentPage: Int, pageSize: Int
    ): SRUResponse {
        // Same paging as searchRecords: page 0 starts at 0; otherwise pageSize * page + 1
        // (page 3, size 20 gives 61).
        val startRecord = if (currentPage == 0) 0 else pageSize * currentPage + 1
        // The four branches differ only in the leading index clause. refineStart and refineEnd are
        // appended in that order right after it, then the provenance filter.
        val sruResponse = when (refineParams) {
            RefineParams.ALL -> {
                api.search("searchRetrieve", "1.2",
                    buildString {
                        append("torlerex all \"$query\"")
                        append(refineStart)
                        append(refineEnd)
                        append(" and (provenance adj \"bnf.fr\")")
                    }, startRecord
                )
            }

            RefineParams.CREATOR_CONTRIBUTOR -> {
                api.search("searchRetrieve", "1.2",
                    "(dc.creator all \"$query\" " +
                            "or dc.contributor all \"$query\")$refineStart$refineEnd" +
                            " and (provenance adj \"bnf.fr\")", startRecord
                )
            }

            RefineParams.TITLE -> {
                api.search("searchRetrieve", "1.2",
                    buildString {
                        append("dc.title all \"$query\"")
                        append(refineStart)
                        append(refineEnd)
                        append(" and (provenance adj \"bnf.fr\")")
                    }, startRecord
                )
            }

            RefineParams.NOTICE -> {
                api.search(
                    "searchRetrieve", "1.2",
                    buildString {
                        append("notice all \"$query\"")
                        append(refineStart)
                        append(refineEnd)
                        append(" and (provenance adj \"bnf.fr\")")
                    }, startRecord
                )
            }
        }
        // Same filtering and recordId mapping as searchRecords, applied to whichever branch
        // produced the response.
        sruResponse.records = sruResponse
            .records?.filter { it.recordData != null }
        sruResponse.records?.forEach { record ->
            val recData = record.extraRecordData
            record.recordId = recData?.uri ?: ""
        }
        return sruResponse
    }

    /**
     * Requests records in epub format, newest indexation date first. The fixed arguments true, 50
     * and 1 are passed positionally to searchEpubs. Paging is not taken from the caller.
     */
    override suspend fun getNewEpubs(): SRUResponse {
        val query = "dc.format adj \"application/epub zip\" " +
                "and (provenance adj \"bnf.fr\") sortby " +
                "indexationdate/sort.descending"
        val synchroneResponse = api.searchEpubs(
            "searchRetrieve", "1.2",
            query, true, 50, 1
        )
        synchroneResponse.records = synchroneResponse.records?.filter { it.recordData != null }
        synchroneResponse.records?.forEach { record ->
            val recData = record.extraRecordData
            record.recordId = recData?.uri ?: ""
        }
        return synchroneResponse
    }

    override suspend fun getNewDocuments(month: String): SRUResponse {
        val query = "(indexationdate>= \"%s\") " +
                "and (provenance adj \"bnf.fr\") " +
                "and not " +
                "(notice adj \"numérisation des indisponibles\"" +
                " or notice adj \" BnF-partenariats, Presse Ancienne RetroNews\") " +
                "sortby indexationdate/sort.descending"
        // String.format puts month in place of the single %s, inside the quotes of the
        // indexationdate clause. The two notice clauses exclude matching records.
        val params = String.format(query, month)
        val response = api.searchNewDocuments(
            "searchRetrieve",
            false, true,
            "1.2", params, 50
        )
        response.records = response.records?.filter { it.recordData != null }
        response.records?.forEach { record ->
            val recData = record.extraRecordData
            record.recordId = recData?.uri ?: ""
        }
        return response
    }

    /**
     * Empties every table of the cached document: the document row, the book and its pages, the
     * sound and its pages (whose media rows go with them).
     */
    suspend fun clearCache() {
        database.historyDao().clearCachedDocument()
        database.historyDao().clearBookPages()
        database.historyDao().clearBooks()
        database.historyDao().clearSoundPages()
        database.historyDao().clearSounds()
    }

    /**
     * For three pages and a baseId of 1000 the page ids become 1000, 1001 and 1002. The sound row
     * is inserted before any of its pages.
     */
    suspend fun cacheSoundPages(doc: CachedDocument) {
        doc.sound?.run {
            database.historyDao().insertSound(this)
            val baseId = System.currentTimeMillis()
            soundPage?.forEachIndexed { index, it ->
                // The page id is the clock time plus the page's position. It must be set before the
                // page is inserted, because each media row below copies it into soundPageId to link
                // back to this page.
                it.id = baseId + index
                database.historyDao().insertSoundPage(it)
                it.soundMedia?.forEach { sm ->
                    sm.soundPageId = it.id
                    database.historyDao().insertSoundMedia(sm)
                }
            }
        }
    }

    /**
     * Returns every stored favourite document from getAllDocuments as a new list, or null when the
     * DAO returns null.
     */
    override suspend fun getSoundPages(): List<Document>? {

        return database.historyDao().getAllDocuments()?.toList()

    }

    /**
     * Unlike sound pages, book pages get no new id here and are inserted with whatever id they
     * already carry, after the book row.
     */
    suspend fun cacheBookPages(doc: CachedDocument) {
        doc.book?.run {
            database.historyDao().insertBook(this)
            pages?.forEach {
                database.historyDao().insertPage(it)
            }
        }
    }

    /**
     * The reset must run before the update. In the reverse order the reset would also clear the
     * mark just set for url.
     */
    override suspend fun updateLastPlayedSound(url: String) {
        database.historyDao().resetLastPlayedSoundMedia()
        database.historyDao().updateLastPlayedSoundMedia(url)
    }

    /**
     * Deletes the favourite document for each id in the list. An empty list deletes nothing.
     */
    override suspend fun searchHistoricItems(list: ArrayList<String>) {
        list.forEach { database.historyDao().deleteDocument(it) }
    }

    override suspend fun hasCachedBookPages(): Boolean {
        // True for any nonzero value returned by findCachedDocument.
        return database.historyDao().findCachedDocument() != 0
    }

    override suspend fun fetchBook(id: String) =
        api.fetchBookById(id)

    /**
     * True when the DAO returned a favourite document, false when it returned null.
     */
    override suspend fun isDocInFavorites(id: String): Boolean {
        val page = database.historyDao().getDocument(id)
        return page != null
    }

    /**
     * Same reset-then-mark order as updateLastPlayedSound, applied to pages.
     */
    override suspend fun updateLastPlayedPage(url: String) {
        database.historyDao().resetLastPlayedPages()
        database.historyDao().updateLastPlayedPage(url)
    }

    override suspend fun insertOldItem(historic: Historic) {
        // Throws if resultCount (the row id) is null. The entry is re-inserted with a null id, so
        // it gets a fresh key and keeps only the word and the search type.
        database.historyDao().deleteHistoric(historic.resultCount!!)
        // One row is deleted and one inserted, so the entry count is unchanged. The duplicate
        // removal and the 10-entry limit of insertHistoric are not applied here.
        database.historyDao().insertHistoric(
            Historic(
                null,
                historic.searchedWord,
                historic.searchType
            )
        )
    }

    /**
     * Removes a single favourite through the same DAO call that searchHistoricItems repeats for a
     * list of ids.
     */
    override suspend fun removeFromFavorites(id: String) {
        database.historyDao().deleteDocument(id)
    }
}
