/*
 * Adds the player's current document to favorites. The outer invoke gives tryCatchSuspend a save
 * step and an error handler, and the handler writes the fault's text to Log.e, tagged with the
 * scope's simple name.
 */
package app.player.details

import android.util.Log
import app.util.ui.logSimpleName
import app.util.ui.tryCatchSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class AddDocumentToFavCoroutine(
    private val viewModel: PlayerViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        tryCatchSuspend(
            { AddDocumentToFavStep(viewModel).invoke() },
            { fault -> AddDocumentToFavError(scope, fault).invoke() },
            false,
        )
    }

    internal class AddDocumentToFavStep(
        private val viewModel: PlayerViewModel,
    ) {
        suspend operator fun invoke() {
            // Runs the repository write on the background dispatcher and suspends until it
            // finishes.
            withContext(viewModel.schedulers.backgroundDispatcher()) {
                SaveFavoriteDocument(viewModel).invoke()
            }
            // This runs only after the save returns, so a save that throws leaves isDocInFav
            // unchanged.
            viewModel.isDocInFav.value = true
        }

        internal class SaveFavoriteDocument(
            private val viewModel: PlayerViewModel,
        ) {
            suspend operator fun invoke() {
                // The document must be set before this runs. If it is null, !! throws before
                // anything is saved.
                viewModel.documentRepository.saveFavorite(viewModel.document!!)
            }
        }
    }

    internal class AddDocumentToFavError(
        private val scope: CoroutineScope,
        private val fault: Throwable,
    ) {
        suspend operator fun invoke() {
            Log.e(scope.logSimpleName(), fault.toString())
        }
    }
}
