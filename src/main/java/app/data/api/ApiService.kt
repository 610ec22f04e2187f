package app.data.api

import com.torlerex.data.model.home.RSSResponse
import com.torlerex.data.model.periodic.Month
import com.torlerex.data.model.periodic.Year
import com.torlerex.data.model.player.Book
import com.torlerex.data.model.player.PageInfo
import com.torlerex.data.model.player.PlayerSearchResult
import com.torlerex.data.model.player.Results
import com.torlerex.data.model.refine.RefineInfo
import com.torlerex.data.model.search.SRUResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The catalogue's HTTP interface (Retrofit). Relative paths resolve against the base URL
 * (https://torlerex.bnf.fr/ unless the "base_url" setting names another server). Answers are XML
 * (SimpleXML) except [fetchProxy] and [fetchRefine] (JSON, Moshi) and [fetchText] (plain text).
 */
interface ApiService {

    /** Search inside one document: the pages whose text holds [query]. */
    @GET("services/ContentSearch")
    suspend fun fetchPlayerSearch(@Query("ark") ark: String, @Query("query") query: String): PlayerSearchResult

    /** Size of one page image: `proxy?method=M&ark=<id>.f<page>`. */
    @GET
    suspend fun fetchProxy(@Url url: String): PageInfo

    /** Years of a periodical; [ark] is `<id>/date`. */
    @GET("services/Issues")
    suspend fun fetchDates(@Query("ark") ark: String): Year

    /** Issues of a periodical in one year. */
    @GET("services/Issues")
    suspend fun fetchMonths(@Query("ark") ark: String, @Query("date") date: String): Month

    /** The record (notice, metadata, media) of one document. */
    @GET("services/OAIRecord")
    suspend fun fetchResults(@Query("ark") id: String): Results

    /** The feed of chosen documents. */
    @GET("services/selection.xml")
    suspend fun fetchContent(): RSSResponse

    /** Raw text of a document page. */
    @GET
    suspend fun fetchText(@Url url: String): String

    /**
     * SRU searchRetrieve with collapsing sent as a string, exactly as given. SRU counts
     * startRecord from 1, so the first page starts at 1, not 0.
     */
    @GET("SRU")
    suspend fun searchWithFilter(
        @Query("operation") operation: String,
        @Query("version") version: String,
        @Query("query") query: String,
        @Query("collapsing") collapsing: String,
        @Query("startRecord") startRecord: Int
    ): SRUResponse

    /** Facet counts for a CQL query. */
    @GET("services/Refine")
    suspend fun fetchRefine(@Query("query") query: String): List<RefineInfo>

    /**
     * The same SRU request without collapsing or maximumRecords, so the server's own defaults
     * apply to both.
     */
    @GET("SRU")
    suspend fun search(
        @Query("operation") operation: String,
        @Query("version") version: String,
        @Query("query") query: String,
        @Query("startRecord") startRecord: Int
    ): SRUResponse

    /**
     * Retrofit sends Boolean query values as "true" or "false". maximumRecords caps the page size,
     * so with 20 the pages start at records 1, 21, 41.
     */
    @GET("SRU")
    suspend fun searchEpubs(
        @Query("operation") operation: String,
        @Query("version") version: String,
        @Query("query") query: String,
        @Query("collapsing") collapsing: Boolean,
        @Query("maximumRecords") maximumRecords: Int,
        @Query("startRecord") startRecord: Int
    ): SRUResponse

    /**
     * Has no startRecord, so only the first page of at most maximumRecords records ever comes
     * back.
     */
    @GET("SRU")
    suspend fun searchNewDocuments(
        @Query("operation") operation: String,
        @Query("collapsing") collapsing: Boolean,
        @Query("suggest") suggest: Boolean,
        @Query("version") version: String,
        @Query("query") query: String,
        @Query("maximumRecords") maximumRecords: Int
    ): SRUResponse

    /** Page list (pagination) of a document. */
    @GET("services/Pagination")
    suspend fun fetchBookById(@Query("ark") id: String): Book
}
