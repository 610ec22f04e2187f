/*
 * Declares the data operations the view models call. All of them except getHistoric are suspend
 * functions, so callers must run them from a coroutine. getHistoric instead returns LiveData that
 * the caller observes.
 */
package repository

import androidx.lifecycle.LiveData
import com.torlerex.data.model.historic.Historic
import com.torlerex.data.model.home.RSSResponse
import com.torlerex.data.model.periodic.Month
import com.torlerex.data.model.periodic.Year
import com.torlerex.data.model.player.Book
import com.torlerex.data.model.player.CachedDocument
import com.torlerex.data.model.player.Document
import com.torlerex.data.model.player.PageInfo
import com.torlerex.data.model.player.PlayerSearchResult
import com.torlerex.data.model.player.Results
import com.torlerex.data.model.refine.RefineInfo
import com.torlerex.data.model.refine.RefineParams
import com.torlerex.data.model.search.SRUResponse

/** The documents, searches, favourites, history and cache the view models read and write. */
interface DocumentRepository {
    suspend fun search(ark: String, query: String): PlayerSearchResult
    suspend fun getPageInfo(docId: String, pageId: Int): PageInfo
    /**
     * loadRefines passes the record's recordId and makes one refine row per entry of the returned
     * listOfYears, reading a null list as empty.
     */
    suspend fun getDateInfo(id: String): Year
    suspend fun fetchMonths(id: String, day: String): Month
    suspend fun fetchResults(query: String): Results
    suspend fun getChoicesTorlerex(): RSSResponse
    suspend fun getTextContent(id: String, pageCount: Int): String
    suspend fun insertHistoric(historic: Historic)
    suspend fun getDocument(): CachedDocument?
    suspend fun saveFavorite(doc: Document)
    suspend fun saveCachedDocument(doc: CachedDocument)
    suspend fun searchRecords(id: String, page: Int, pageSize: Int): SRUResponse
    suspend fun getRefineInfos(refineParams: RefineParams, query: String, refine: String): List<RefineInfo>
    fun getHistoric(): LiveData<List<Historic>>
    suspend fun searchDocuments(
        query: String, refineParams: RefineParams, refineStart: String,
        refineEnd: String, currentPage: Int, pageSize: Int
    ): SRUResponse
    suspend fun getNewEpubs(): SRUResponse
    suspend fun getNewDocuments(month: String): SRUResponse
    /**
     * May return null. loadDocuments runs this on the background dispatcher, treats null as an
     * empty list and sets the empty flag of its done state from the result.
     */
    suspend fun getSoundPages(): List<Document>?
    suspend fun updateLastPlayedSound(url: String)
    /**
     * exitSelection calls this with the ids of the checked favourites, copied into a new
     * ArrayList, and skips the call when none is checked.
     */
    suspend fun searchHistoricItems(list: ArrayList<String>)
    suspend fun hasCachedBookPages(): Boolean
    suspend fun fetchBook(id: String): Book
    suspend fun isDocInFavorites(id: String): Boolean
    suspend fun updateLastPlayedPage(url: String)
    suspend fun insertOldItem(historic: Historic)
    suspend fun removeFromFavorites(id: String)
}
