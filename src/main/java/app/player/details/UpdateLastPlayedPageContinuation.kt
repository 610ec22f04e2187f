package app.player.details

import app.util.ui.logSimpleName
import app.util.ui.tryCatchSuspend
import com.torlerex.data.model.player.Page
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun updateLastPlayedPageContinuation(
    viewModel: PlayerDetailsViewModel,
    scope: CoroutineScope,
    mediaTracks: List<Page>,
) {
    tryCatchSuspend({
        // The repository call runs on the dispatcher held by colorPalette.
        withContext(viewModel.colorPalette.get()) {
            viewModel.documentRepository.updateLastPlayedPage(
                mediaTracks[viewModel.pageNumber.value!! - 1].imageUrl,
            )
        }
    }, { exception ->
        logSimpleName(scope)
        exception.toString()
    }, false)
}
