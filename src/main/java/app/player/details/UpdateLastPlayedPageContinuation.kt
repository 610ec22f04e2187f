/*
 * Records the image URL of the page currently shown as the last played page, writing through the
 * repository on a background dispatcher and logging any failure.
 */
package app.player.details

import android.util.Log
import app.util.ui.logSimpleName
import app.util.ui.tryCatchSuspend
import com.torlerex.data.model.player.Page
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun updateLastPlayedPageContinuation(
    viewModel: PlayerViewModel,
    scope: CoroutineScope,
    mediaTracks: List<Page>,
) {
    tryCatchSuspend({
        withContext(viewModel.schedulers.backgroundDispatcher()) {
            // pageNumber is one-based, so page 1 reads mediaTracks[0].
            viewModel.documentRepository.updateLastPlayedPage(
                mediaTracks[viewModel.pageNumber.value!! - 1].imageUrl,
            )
        }
    }, { exception ->
        Log.e(scope.logSimpleName(), exception.toString())
    }, false)
}
