package app.home

import app.navigation.RefreshState
import app.util.ui.tryCatchSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class AsyncFetchDataCoroutine(
    private val viewModel: HomeViewModel,
    private val refresh: Boolean,
    private val query: String,
) {
    /**
     * Fetches the home data; any exception is reported through the view model's states
     */
    internal suspend fun run(scope: CoroutineScope) {
        tryCatchSuspend(
            tryBlock = { fetchResponses(scope) },
            catchBlock = { handleFetchError(it) },
            false
        )
    }

    private suspend fun fetchResponses(scope: CoroutineScope) {
        // Requests are made in parallel
        val newDocumentsDeferred = scope.async(viewModel.schedulers.backgroundDispatcher()) {
            viewModel.documentRepository.getNewDocuments(query)
        }
        val newEpubsDeferred = scope.async(viewModel.schedulers.backgroundDispatcher()) {
            viewModel.documentRepository.getNewEpubs()
        }
        val newChoicesDeferred = scope.async(viewModel.schedulers.backgroundDispatcher()) {
            viewModel.documentRepository.getChoicesTorlerex()
        }

        // Wait for the responses in order
        val newDocuments = newDocumentsDeferred.await()
        val newEpubs = newEpubsDeferred.await()
        val response = newChoicesDeferred.await()

        // These states are set only after all three awaits succeed, so if any request throws, none
        // of the lists below is updated and handleFetchError runs instead.
        if (refresh) {
            viewModel.retryState.value = RefreshState.FetchingState.instance
        } else {
            viewModel.uiState.value = RefreshState.RefreshingState.instance
        }
        // A null records list or null channel becomes an empty list, so observers never receive
        // null.
        viewModel.recentRecords.value = newDocuments.records ?: emptyList()
        viewModel.favoriteRecords.value = newEpubs.records ?: emptyList()
        viewModel.choices.value = response.getChannel()?.getItem() ?: emptyList()
    }

    // Handle any error that happens during the data refresh:
    // a refresh error goes to retryState, any other error to uiState
    private fun handleFetchError(throwable: Throwable) {
        // On refresh the error is also passed on to the view model.
        if (refresh) {
            viewModel.retryState.value = RefreshState.RefreshErrorState(throwable)
            viewModel.handleError(throwable)
        } else viewModel.uiState.value = RefreshState.InitialErrorState(throwable)
    }
}
