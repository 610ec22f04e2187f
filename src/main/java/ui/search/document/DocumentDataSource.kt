package ui.search.document

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.common.AppRepository
import app.navigation.LoadStates
import com.torlerex.data.model.refine.RefineParams
import com.torlerex.data.model.search.Record
import com.torlerex.data.model.search.SRUResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import repository.DocumentRepository

/**
 * Pages the search results of one query (pages of 15, keyed by page number). A blank query loads
 * nothing and leaves the state at InitialIdleState.
 */
class DocumentDataSource(
    private val scope: CoroutineScope,
    val schedulers: AppRepository,
    val repository: DocumentRepository,
    val query: String,
    val sort: RefineParams,
    val from: String,
    val to: String,
) : PageKeyedDataSource<Int, Record>() {

    /** The load state of this source. */
    @JvmField
    val message = MutableLiveData<LoadStates>(LoadStates.InitialIdleState.instance)

    /** The last answer of the initial load (its hit count), or null after a failure. */
    @JvmField
    val results = MutableLiveData<SRUResponse?>(null)

    /** Re-runs the load that failed last, if any. */
    var retry: (() -> Unit)? = null

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Record>) {
        // For a blank query the callback is never called, so the list stays empty and the state
        // stays at InitialIdleState.
        if (query.isBlank()) return
        scope.launch { FetchLoadInitialCoroutine(this@DocumentDataSource, params, callback).fetch() }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Record>) {
        // Each load runs in its own coroutine on scope, and its result reaches the callback from
        // there.
        scope.launch { LoadAfterCoroutine(this@DocumentDataSource, params, callback).load() }
    }

    /**
     * Pages only forward from the first page, so nothing loads before it.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Record>) {}

    /**
     * Retries by calling loadAfter again with the same page key and callback.
     */
    fun retryLoadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Record>) = loadAfter(params, callback)
}
