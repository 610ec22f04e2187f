package app.player.details

import app.util.ui.logSimpleName
import app.util.ui.tryCatchSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun removeDocumentFromFavContinuation(
    viewModel: PlayerDetailsViewModel,
    scope: CoroutineScope,
) {
    tryCatchSuspend({
        withContext(viewModel.colorPalette.get()) {
            // Throws if document is null; the handler then receives that exception.
            viewModel.documentRepository.removeFromFavorites(
                viewModel.document!!.id,
            )
        }
        // The flag is cleared only when removal succeeds; on failure it keeps its current value.
        viewModel.loadingFlag.value = false
    }, { exception ->
        logSimpleName(scope)
        exception.toString()
    }, false)
}
