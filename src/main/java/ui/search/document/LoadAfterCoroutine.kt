/*
 * Loads each page after the first for the document paging source. It queries the repository on the
 * background dispatcher with the page key as position and a fixed size of 15, then passes the next
 * key on. A failure stores a retry through retryLoadAfter with the same params.
 */
package ui.search.document

import androidx.paging.PageKeyedDataSource
import app.navigation.LoadStates
import app.util.ui.tryCatchSuspend
import com.torlerex.data.model.search.Record
import kotlinx.coroutines.withContext

class LoadAfterCoroutine(
    private val dataSource: DocumentDataSource,
    private val params: PageKeyedDataSource.LoadParams<Int>,
    private val callback: PageKeyedDataSource.LoadCallback<Int, Record>
) {

    suspend fun load() {
        dataSource.message.postValue(LoadStates.LoadingState.instance)
        tryCatchSuspend({
            val resultPage = withContext(dataSource.schedulers.backgroundDispatcher()) {
                dataSource.repository.searchDocuments(
                    dataSource.query,
                    dataSource.sort,
                    dataSource.from,
                    dataSource.to,
                    params.key,
                    15
                )
            }
            val records = resultPage.records
            if (records != null) {
                // Key 1 queries with 1 and hands back 2, so each load advances the key by one.
                callback.onResult(records, params.key + 1)
            }
            // This is posted even when records is null, so the loading state still ends.
            dataSource.message.postValue(LoadStates.LoadedState.instance)
        }, {
            dataSource.retry = { dataSource.retryLoadAfter(params, callback) }
            dataSource.message.postValue(LoadStates.LoadingErrorState(it))
        }, false)
    }
}
