package app.search.linked

import androidx.paging.PageKeyedDataSource
import app.navigation.LoadStates
import com.torlerex.data.model.search.Record
import app.util.ui.tryCatchSuspend
import kotlinx.coroutines.withContext

/**
 * Fetches the initial page of records.
 *
 * The size of the page is taken from [params]. On failure, a retry action that restarts the
 * initial load is stored.
 *
 * @param params The parameters of the load request.
 * @param callback The callback to invoke when the load is complete.
 */
internal suspend fun LinkedDocumentDataSource.fetchLoadInitial(
	params: PageKeyedDataSource.LoadInitialParams<Int>,
	callback: PageKeyedDataSource.LoadInitialCallback<Int, Record>
) {
	postLoadState(LoadStates.IdleState.instance)
	tryCatchSuspend({
		// The request runs on the scheduler's context; a throw from it goes to the error branch,
		// which clears the cached response.
		val response = withContext(scheduler.backgroundDispatcher()) {
			documentRepository.searchRecords(documentId, 0, params.requestedLoadSize)
		}
		response.records?.let {
			// Records go to the callback with 1 as the next key, so fetchLoadAfter first asks for
			// the page at key 1.
			callback.onResult(it, null, 1)
		}
		this.response.value = response
		// The initial load counts as empty only when records is a non-null empty list; null
		// records give false.
		loadState.value = LoadStates.InitialDoneState(response.records?.isEmpty() == true)
	}, {
		// The retry reuses the same params and callback, so it requests the same page size.
		retryAction = { loadInitial(params, callback) }
		response.value = null
		loadState.value = LoadStates.InitialErrorState(it)
	}, false)
}
