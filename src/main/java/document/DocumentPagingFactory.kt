package document

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.common.AppRepository
import com.torlerex.data.model.refine.RefineParams
import com.torlerex.data.model.search.Record
import kotlinx.coroutines.CoroutineScope
import repository.DocumentRepository
import ui.search.document.DocumentDataSource

/**
 * Makes the search data source for the current query, and publishes each one it makes; search()
 * sets a new query and invalidates the current source, so a new one is made for it.
 */
class DocumentPagingFactory(
    private val scope: CoroutineScope,
    private val schedulers: AppRepository,
    private val repository: DocumentRepository,
) : DataSource.Factory<Int, Record>() {
    @JvmField
    val state = MutableLiveData<DocumentDataSource>()

    /**
     * Empty until search() is called, so the first source is made with a blank query and loads
     * nothing.
     */
    private var query = ""
    private var sort = RefineParams.ALL
    private var from = ""
    private var to = ""

    override fun create(): DataSource<Int, Record> {
        val source = DocumentDataSource(scope, schedulers, repository, query, sort, from, to)
        // postValue, not setValue, because the paging library may call create() off the main
        // thread. The posted source arrives later, so state.value can briefly still be the old
        // one.
        state.postValue(source)
        return source
    }

    /**
     * The fields are set before invalidating because the next create() reads them. If no source
     * has been published yet, nothing is invalidated and the new query waits for the next
     * create().
     */
    fun search(query: String, sort: RefineParams, from: String, to: String) {
        this.query = query
        this.sort = sort
        this.from = from
        this.to = to
        state.value?.invalidate()
    }
}
