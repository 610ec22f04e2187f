/*
 * Loads the player's document on a background dispatcher, then sets view-model state and sends
 * navigation events based on the mode and the document type. Audio mode only sets up the search
 * toolbar. Otherwise the title toolbar is set and video, audio or book data is prepared. The audio
 * playlist is built in a separately launched coroutine, so this function can return before it is
 * ready.
 */
package app.player

import app.navigation.FetchState
import app.navigation.NavigationEvent
import app.util.ui.tryCatchSuspend
import com.torlerex.R
import com.torlerex.data.model.player.AudioPlayerItem
import com.torlerex.global.enumeration.TypeOfDocument
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fetches document from repository and updates UI accordingly
 */
internal suspend fun PlayerViewModel.fetchDocument() {
    tryCatchSuspend({
        // Later steps read the loaded document back from document.value, so this assignment must
        // come first.
        document.value = withContext(schedulers.backgroundDispatcher()) {
            documentRepository.getDocument()
        }

        // In audio mode the fetch is always reported as not empty, whatever the document holds; a
        // null query becomes an empty string.
        if (isAudioMode) {
            setState(FetchState.FetchDoneState(false))
            navigate(NavigationEvent.PlayerFragmentSearchToolbarSetupNavigation(
                searchQuery.value ?: ""
            ))
        } else {
            navigate(NavigationEvent.PlayerFragmentToolbarSetupNavigation(document.value!!.title))
            when (document.value!!.docType) {
                TypeOfDocument.VIDEO -> {
                    // A null thumbnail leaves pageInput as it was, so the empty flag then reflects
                    // the previous value.
                    document.value!!.thumbnailUrl?.let { pageInput.value = it }
                    setState(FetchState.FetchDoneState(pageInput.value.isNullOrEmpty()))
                }

                TypeOfDocument.AUDIO -> {
                    // Runs in scope without being awaited; its errors go to reportError through
                    // its own tryCatchSuspend.
                    scope.launch {
                        tryCatchSuspend({
                            audioItems.value = withContext(schedulers.backgroundDispatcher()) {
                                // Two sound pages with 2 and 1 media give five entries: header
                                // "1/2", items 1 and 2, header "2/2", item 1. Headers carry empty
                                // URLs.
                                val items = mutableListOf<AudioPlayerItem>()
                                document.value!!.sound?.soundPage?.forEachIndexed { index, soundPage ->
                                    items.add(
                                        AudioPlayerItem(
                                            title = "${appContext.resources.getString(R.string.title_page)} ${index + 1}/${document.value!!.sound?.soundPage?.size}",
                                            url = "",
                                            isHeader = true
                                        )
                                    )
                                    soundPage.soundMedia?.forEachIndexed { mediaIndex, soundMedia ->
                                        items.add(
                                            AudioPlayerItem(
                                                number = mediaIndex + 1,
                                                title = soundMedia.title ?: "",
                                                url = soundMedia.file ?: "",
                                                isPlaying = soundMedia.isLastPlayed ?: false
                                            )
                                        )
                                    }
                                }
                                items
                            }
                            // audioPlaylist gets its own ArrayList copy of the built items.
                            audioPlaylist = ArrayList(audioItems.value!!)

                            setState(FetchState.FetchDoneState(audioItems.value!!.isEmpty()))
                            // indexOfFirst returns -1 when no item is marked playing, and that -1
                            // is sent unchanged.
                            audioItems.value?.let { items ->
                                navigate(NavigationEvent.AudioScrollToNavigation(items.indexOfFirst {
                                    it.isPlaying
                                }))
                            }
                        }, { error -> reportError(error, true) }, false)
                    }
                }

                else -> {
                    // A null book or page list marks the fetch as empty and skips the scroll,
                    // leaving pageList unchanged.
                    pages.value = document.value!!.book?.pages
                    setState(FetchState.FetchDoneState(pages.value.isNullOrEmpty()))
                    pages.value?.let {
                        pageList = it
                        // The index is -1 when no page is marked last played.
                        navigate(NavigationEvent.ImageScrollToNavigation(pageList.indexOfFirst { bookPage -> bookPage.isLastPlayed == true }))
                    }
                }
            }
        }
    }, { error -> reportError(error, true) }, false)
}
