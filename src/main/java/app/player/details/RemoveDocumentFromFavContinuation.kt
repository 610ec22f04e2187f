/*
 * Removes the player's current document from favorites on a background dispatcher, then clears the
 * view model's favorite flag; failures are logged under the scope's simple name.
 */
package app.player.details

import android.util.Log
import app.util.ui.logSimpleName
import app.util.ui.tryCatchSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun removeDocumentFromFavContinuation(
    viewModel: PlayerViewModel,
    scope: CoroutineScope,
) {
    tryCatchSuspend({
        withContext(viewModel.schedulers.backgroundDispatcher()) {
            viewModel.documentRepository.removeFromFavorites(
                viewModel.document!!.id,
            )
        }
        // Reached only if the removal call returned normally.
        viewModel.isDocInFav.value = false
    }, { exception ->
        Log.e(scope.logSimpleName(), exception.toString())
    }, false)
}
