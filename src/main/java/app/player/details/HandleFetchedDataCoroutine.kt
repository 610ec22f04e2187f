/*
 * Runs on the background dispatcher and stamps every page of the view model's book with the
 * document id and a high-resolution image URL; a null book or page list leaves nothing changed.
 */
package app.player.details

import kotlinx.coroutines.withContext

class HandleFetchedDataCoroutine(private val viewModel: PlayerViewModel) {
    suspend operator fun invoke() = withContext(this.viewModel.schedulers.backgroundDispatcher()) {
        AssignPageSourcesCoroutine(viewModel).invoke()
    }

    class AssignPageSourcesCoroutine(private val viewModel: PlayerViewModel) {
        suspend operator fun invoke() {
            viewModel.book?.pages?.forEach { page ->
                page.docId = viewModel.documentId

                // Construire la source
                val urlSource = viewModel.documentName + "/f" + page.ordre + ".highres"
                // For documentName "abc" and ordre 3 this yields "abc/f3.highres".
                page.imageUrl = urlSource
            }
        }
    }
}
