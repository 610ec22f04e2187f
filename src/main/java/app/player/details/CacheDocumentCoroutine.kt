/*
 * Persists the view model's cachedDocument through the repository. tryCatchSuspend runs the save
 * step, and a fault goes to a handler that logs its text tagged with the scope's simple name. No
 * view-model state changes after the save.
 */
package app.player.details

import android.util.Log
import app.util.ui.logSimpleName
import app.util.ui.tryCatchSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class CacheDocumentCoroutine(
    private val viewModel: PlayerViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        tryCatchSuspend(
            { CacheDocumentStep(viewModel).invoke() },
            { fault -> CacheDocumentError(scope, fault).invoke() },
            false,
        )
    }

    internal class CacheDocumentStep(
        private val viewModel: PlayerViewModel,
    ) {
        suspend operator fun invoke() {
            // Switches to the background dispatcher for the repository write, then resumes the
            // caller once it completes.
            withContext(viewModel.schedulers.backgroundDispatcher()) {
                SaveCachedDocument(viewModel).invoke()
            }
        }

        internal class SaveCachedDocument(
            private val viewModel: PlayerViewModel,
        ) {
            suspend operator fun invoke() {
                // cachedDocument must be set before invoke is called. A null value makes !! throw,
                // and nothing is written to the repository.
                viewModel.documentRepository.saveCachedDocument(viewModel.cachedDocument!!)
            }
        }
    }

    internal class CacheDocumentError(
        private val scope: CoroutineScope,
        private val fault: Throwable,
    ) {
        suspend operator fun invoke() {
            Log.e(scope.logSimpleName(), fault.toString())
        }
    }
}
