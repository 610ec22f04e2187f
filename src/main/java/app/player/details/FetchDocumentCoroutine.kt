package app.player.details

import app.navigation.FetchState
import app.navigation.NavigationEvent
import app.util.UrlUtils
import android.util.Log
import app.util.ui.logSimpleName
import app.util.ui.tryCatchSuspend
import com.torlerex.R
import com.torlerex.data.model.player.Book
import com.torlerex.data.model.player.CachedDocument
import com.torlerex.data.model.player.Document
import com.torlerex.global.enumeration.TypeOfDocument as DocumentType
import com.torlerex.data.model.player.Results
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FetchDocumentCoroutine(private val viewModel: PlayerViewModel) {
    suspend operator fun invoke() {
        tryCatchSuspend({ FetchDocumentBlock(viewModel).invoke() },
            { FetchErrorHandler(viewModel).invoke(it) }, false)
    }
    class FetchDocumentBlock(private val viewModel: PlayerViewModel) {

        // Méthode pour appeler la fonctionnalité de récupération des résultats
        suspend operator fun invoke() {
            with(viewModel) {
                // Fetch results, book and favorite status in parallel
                val resultsAsync = scope.async(schedulers.backgroundDispatcher()) { FetchResultsCoroutine(viewModel).invoke() }
                val bookAsync = scope.async(schedulers.backgroundDispatcher()) { FetchBookCoroutine(viewModel).invoke() }
                val favoriteAsync = scope.async(schedulers.backgroundDispatcher()) { FetchFavoriteCoroutine(viewModel).invoke() }

                // Wait for all requests to return
                results = resultsAsync.await()
                // All three requests are started before the first await, so they overlap; if any
                // of them throws, the throw reaches the error handler and no UI state below is
                // set.
                book = bookAsync.await()
                isDocInFav.value = favoriteAsync.await()
                
                // Assign page sources in the background
                scope.launch { HandleFetchedDataCoroutine(viewModel).invoke() }

                // Initialize UI state
                titleText.value = results?.title
                // A missing title or creator becomes an empty string, so Document never holds null
                // text.
                document = Document(
                    id = documentId,
                    docType = results?.typeDoc,
                    title = titleText.value ?: "",
                    thumbnail = UrlUtils.withSuffix(documentName, ".thumbnail"),
                    creator = dc?.creator?.firstOrNull()?:"")

                // Configure the cached document and navigate to the matching fragment
                when (results?.getMediaType()) {
                    DocumentType.VIDEO -> {
                        cachedDocument = CachedDocument(id = documentId, docType = DocumentType.VIDEO, title = titleText.value ?: "", thumbnailUrl = UrlUtils.withSuffix(documentName, ".medres"))
                        canGoBack.value = false
                        canGoForward.value = false
                        results?.video?.file?.run {
                            // Navigation is skipped when currentDestination already holds this
                            // fragment's id, so a repeated fetch does not push the same screen
                            // twice.
                            if (currentDestination.value != R.id.videoFragment) {
                                currentDestination.value = R.id.videoFragment
                                // Only a non-null video file leads to navigation; without one the
                                // cached document is still set but the screen stays.
                                navigate(NavigationEvent.VideoFragmentNavigation(this))
                            }
                        }
                    }

                    DocumentType.AUDIO -> {
                        val sounds = results?.sounds
                        cachedDocument = CachedDocument(id = documentId, docType = DocumentType.AUDIO, title = titleText.value ?: "", sound = sounds).apply {
                            sound?.id = documentId
                            // Marks as last played the media whose file equals viewModel.searchTerm, so
                            // the audio screen can resume on that track.
                            sound?.soundPage?.forEach { it.soundMedia?.find { s -> s.file == viewModel.searchTerm }?.isLastPlayed = true }
                        }
                        canGoBack.value = false
                        canGoForward.value = false
                        sounds?.run {
                            if (currentDestination.value != R.id.audioFragment) {
                                currentDestination.value = R.id.audioFragment
                                navigate(NavigationEvent.AudioFragmentNavigation(documentName, this, viewModel.searchTerm ?: ""))
                            }
                        }
                    }

                    else -> {
                        // Opened without a page (from Home or a search result), the document comes
                        // back at the page last read if it is the one cached.
                        val startPage = searchTerm?.toIntOrNull() ?: withContext(schedulers.backgroundDispatcher()) { documentRepository.getDocument() }
                            ?.takeIf { it.id == documentId }?.book?.pages?.indexOfFirst { it.isLastPlayed == true }?.plus(1)
                        if (startPage != null && startPage > 0) {
                            book?.structure?.firstDisplayedPage = startPage
                            // startPage is taken as 1-based, so searchTerm "3" marks pages[2] as last
                            // played; get throws when startPage exceeds the page count.
                            book?.pages?.get(startPage - 1)?.isLastPlayed = true
                        }
                        cachedDocument = CachedDocument(id = documentId, docType = DocumentType.IMAGE, title = titleText.value ?: "", book = book).apply {
                            book?.id = documentId
                        }
                        canGoBack.value = true
                        // Forward navigation is offered only for text-indexed documents; back is
                        // always allowed for image documents.
                        canGoForward.value = results?.modeIndexation == "text"
                        book?.run {
                            if (currentDestination.value != R.id.imageFragment) {
                                currentDestination.value = R.id.imageFragment
                                navigate(NavigationEvent.ImageFragmentNavigation(documentName, this))
                            }
                        }
                    }
                }

                // Launched after cachedDocument is set in every branch, so the cache step sees the
                // document chosen above.
                scope.launch { CacheDocumentCoroutine(viewModel).invoke(this) }

                // Done
                fetchState.value = FetchState.FetchDoneState(false)
            }
        }

        // Classe pour effectuer la récupération en arrière-plan
        class FetchBookCoroutine(private val viewModel: PlayerViewModel) {
            suspend operator fun invoke(): Book = viewModel.documentRepository.fetchBook(viewModel.documentId)
        }

        class FetchResultsCoroutine(private val viewModel: PlayerViewModel) {
            suspend operator fun invoke(): Results = viewModel.documentRepository.fetchResults(viewModel.documentId).apply {
                // Runs inside the results request, so documentName, documentUrl and dc are
                // set before results is awaited and before the Document and navigation below read
                // them; an absent identifier leaves documentName empty.
                viewModel.documentName = notice?.record?.metadata?.dc?.identifier?.firstOrNull() ?: ""
                viewModel.documentUrl = viewModel.documentName
                viewModel.dc = notice?.record?.metadata?.dc
            }
        }

        class FetchFavoriteCoroutine(private val viewModel: PlayerViewModel) {
            suspend operator fun invoke(): Boolean = viewModel.documentRepository.isDocInFavorites(viewModel.documentId)
        }
    }

    class FetchErrorHandler(private val viewModel: PlayerViewModel) {
        suspend operator fun invoke(throwable: Throwable) {
            with(viewModel) {
                Log.e(viewModel.logSimpleName(), throwable.toString())
                // The error is stored as state rather than rethrown, so the screen can show it.
                fetchState.value = FetchState.FetchErrorState(throwable, false)
            }
        }

    }
}
