/*
 * Loads the first page of a document search for the paging data source. It runs the repository
 * query on the background dispatcher from position 0 with the requested size, and reports progress
 * through the source's message and results values. A failure stores a retry that reruns
 * loadInitial with the same params and callback.
 */
package ui.search.document

import androidx.paging.PageKeyedDataSource
import app.navigation.LoadStates
import app.util.ui.tryCatchSuspend
import com.torlerex.data.model.search.Record
import kotlinx.coroutines.withContext

class FetchLoadInitialCoroutine(
    private val dataSource: DocumentDataSource,
    private val params: PageKeyedDataSource.LoadInitialParams<Int>,
    private val callback: PageKeyedDataSource.LoadInitialCallback<Int, Record>
) {

    suspend fun fetch() {
        dataSource.message.postValue(LoadStates.IdleState.instance)
        tryCatchSuspend({
            val resultPage = withContext(dataSource.schedulers.backgroundDispatcher()) {
                dataSource.repository.searchDocuments(
                    dataSource.query,
                    dataSource.sort,
                    dataSource.from,
                    dataSource.to,
                    0,
                    params.requestedLoadSize
                )
            }
            val records = resultPage.records
            // A null record list leaves the callback and results untouched and posts no done
            // state.
            if (records != null) {
                // There is no previous key, and next key 1 is the first key LoadAfterCoroutine
                // receives.
                callback.onResult(records, null, 1)
                dataSource.results.postValue(resultPage)
                dataSource.message.postValue(LoadStates.InitialDoneState(records.isEmpty()))
            }
        }, {
            dataSource.retry = {
                dataSource.loadInitial(
                    params,
                    callback
                )
            }
            dataSource.results.postValue(null)
            dataSource.message.postValue(LoadStates.InitialErrorState(it))
        }, false)
    }
}
