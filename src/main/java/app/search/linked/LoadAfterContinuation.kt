package app.search.linked

import androidx.paging.PageKeyedDataSource
import app.navigation.LoadStates
import com.torlerex.data.model.search.Record
import app.util.ui.tryCatchSuspend
import kotlinx.coroutines.withContext

/**
 * Loads the page that follows the key in [params].
 *
 * On failure, a retry action that repeats this load is stored.
 *
 * @param params The parameters of the load request.
 * @param callback The callback to invoke when the load is complete.
 */
internal suspend fun LinkedDocumentDataSource.fetchLoadAfter(
  params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, Record>
) {
  postLoadState(LoadStates.LoadingState.instance)
  tryCatchSuspend({
    withContext(scheduler.backgroundDispatcher()) {
      // Subsequent pages are requested with a fixed size of 15 records.
      documentRepository.searchRecords(documentId, params.key, 15)
    }.records?.let {
      // Keys advance by one per page: after key 3, the next key is 4.
      callback.onResult(it, params.key + 1)
    }
    // LoadedState is posted only after the callback, once the page has been delivered.
    postLoadState(LoadStates.LoadedState.instance)
  }, {
    retryAction = { loadAfter(params, callback) }
    loadState.value = LoadStates.LoadingErrorState(it)
  }, false)
}
