package app.search.linked

import app.navigation.LoadStates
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
  params: q0.g_2.f_2<Int>, callback: q0.g_2.b_2
) {
  postLoadState(LoadStates.NotLoadingState)
  tryCatchSuspend({
    withContext(scheduler.get()) {
      // Subsequent pages are requested with a fixed size of 15 records.
      documentRepository.searchRecords(documentId, params.a, 15)
    }.records?.let {
      // Keys advance by one per page: after key 3, the next key is 4.
      callback.a(it, params.a + 1)
    }
    // LoadingState is posted only after the callback, once the page has been delivered.
    postLoadState(LoadStates.LoadingState)
  }, {
    retryAction = { loadAfter(params, callback) }
    loadState.value = LoadStates.LoadingErrorState(it)
  }, false)
}
