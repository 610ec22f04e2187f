package favorites

import app.navigation.InitialLoadState
import app.util.ui.tryCatchSuspend
import kotlinx.coroutines.withContext

/**
 * Reads the favourite documents from the database into documents, and the matching uiState.
 */
suspend fun FavoritesViewModel.loadDocuments() = tryCatchSuspend({
    uiState.value = InitialLoadState.LoadingState.instance
    val favorites = withContext(schedulers.backgroundDispatcher()) {
        // A null list from the repository counts as empty, so the load ends done-and-empty, not in
        // error.
        documentRepository.getSoundPages().orEmpty()
    }
    // The list is published before the done state, so an observer of that state finds it.
    documents.value = favorites
    uiState.value = InitialLoadState.InitialDoneState(favorites.isEmpty())
}, {
    uiState.value = InitialLoadState.InitialErrorState(it)
}, false)

/**
 * Leaves the selection mode: deletes the checked documents from the favourites, then reloads.
 */
suspend fun FavoritesViewModel.exitSelection() {
    // The checked ids are taken before anything is deleted or reloaded.
    val checked = documents.value.orEmpty().filter { it.isChecked }
    tryCatchSuspend({
        // With nothing checked no call is made, and the list is still reloaded.
        if (checked.isNotEmpty()) withContext(schedulers.backgroundDispatcher()) {
            documentRepository.searchHistoricItems(ArrayList(checked.map { it.id }))
        }
    }, { handleError(it) }, false)
    // This and the reload run whether or not the deletion failed; a failure goes to handleError.
    isLoading.value = false
    loadDocuments()
}
