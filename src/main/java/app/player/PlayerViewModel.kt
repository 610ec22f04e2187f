/*
 * Holds the player screen's UI state: the open document, its image pages or audio playlist, the
 * search input and results, and a fetch state from which loading, empty and error-title flags are
 * derived. Clicking an item marks it as current in the page list or playlist, republishes that
 * list, and navigates to the details screen. search() runs the repository query on a background
 * dispatcher and pushes the results and a done or error state back. The document LiveData must
 * hold a value before either path runs, since both read it with !!.
 */
package app.player

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.ActionListener
import app.navigation.FetchState
import app.navigation.NavigationEvent
import app.common.AppRepository
import app.common.DayActionListener
import app.network.NetworkError
import repository.DocumentRepository
import app.util.ui.logSimpleName
import app.util.ui.tryCatchSuspend
import com.bumptech.glide.RequestManager
import com.torlerex.data.model.player.AudioPlayerItem
import com.torlerex.data.model.player.CachedDocument
import com.torlerex.data.model.player.Page
import com.torlerex.data.model.player.PlayerSearchResultItem
import com.torlerex.global.enumeration.TypeOfDocument
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayerViewModel(
    application: Application,
    schedulerProvider: AppRepository,
    val requestManager: RequestManager,
    val documentRepository: DocumentRepository,
    val isAudioMode: Boolean
) : ActionListener(application, schedulerProvider), DayActionListener {

    var savedSearchState: Parcelable? = null
    var savedListState: Parcelable? = null
    var savedDocumentState: Parcelable? = null
    val searchQuery: MutableLiveData<String> = MutableLiveData()
    val searchResults: MutableLiveData<List<PlayerSearchResultItem>> = MutableLiveData()
    val pages: MutableLiveData<List<Page>> = MutableLiveData()
    /**
     * pageList and audioPlaylist are backing lists that clicks mutate in place. The matching
     * LiveData fields are then set to these same list objects.
     */
    var pageList: List<Page> = ArrayList()
    val audioItems: MutableLiveData<List<AudioPlayerItem>> = MutableLiveData()
    var audioPlaylist: ArrayList<AudioPlayerItem> = ArrayList()
    val pageInput: MutableLiveData<String> = MutableLiveData()
    val document: MutableLiveData<CachedDocument> = MutableLiveData()
    /**
     * Because the state starts as fetching, isLoading is true until a done or error state is set.
     */
    val state: MutableLiveData<FetchState> = MutableLiveData(FetchState.FetchingState.instance)
    val titleState: LiveData<String>
    val hasTitle: LiveData<Boolean>
    val isLoading: LiveData<Boolean> = state.map { it == FetchState.FetchingState.instance }
    val isEmpty: LiveData<Boolean> = state.map { it is FetchState.FetchDoneState && it.isEmpty }

    /**
     * The item is a String key. For image documents it is a 1-based page number, so "3" marks
     * pageList[2] as last played, and a non-numeric or out-of-range key throws. For audio
     * documents it is a URL compared with each playlist item. When isAudioMode is true, neither
     * list changes and only navigation happens.
     */
    override fun onDocumentClicked(item: Any) {
        val key = item as String
        val document = document.value!!
        if (!isAudioMode) {
            when (document.docType) {
                TypeOfDocument.IMAGE -> {
                    for (page in pageList) {
                        page.isLastPlayed = false
                    }
                    pageList.get(key.toInt() - 1).isLastPlayed = true
                    pages.value = pageList
                }
                TypeOfDocument.AUDIO -> {
                    for (page in audioPlaylist) {
                        page.isPlaying = page.url == key
                    }
                    audioItems.value = audioPlaylist
                }
                else -> {}
            }
        }
        // The key is passed on unchanged, and the two booleans are always each other's inverse,
        // both derived from isAudioMode.
        navigate(
            NavigationEvent.PlayerDetailsActivityNavigation(
                document.id,
                key,
                !isAudioMode,
                isAudioMode
            )
        )
    }

    fun setState(state: FetchState) {
        this.state.value = state
    }

    /**
     * An unset, empty or whitespace-only query does nothing and leaves the
     * state unchanged.
     */
    fun search() {
        val length = searchQuery.value?.length ?: 0
        val prev = length > 0
        if (prev) {
            val text = searchQuery.value!!
            val isBlank2 = text.isBlank()
            val current = !isBlank2
            if (current) {
                setState(FetchState.FetchingState.instance)
                scope.launch {
                    tryCatchSuspend({
                        val result = withContext(schedulers.backgroundDispatcher(), {
                            // The document and query are read again when the background block
                            // runs, so the values at that moment are searched, not the ones
                            // checked above.
                            val document = document.value!!
                            val text2 = searchQuery.value!!
                            val trim = text2.trim().trimEnd()
                            documentRepository.search(document.id, trim)
                        })
                        // Runs after withContext returns to the launching coroutine's context, and
                        // the empty flag is taken from the value just set.
                        searchResults.setValue(result.items)
                        val isEmpty = searchResults.value!!.isEmpty()
                        setState(FetchState.FetchDoneState(isEmpty))
                    }, { throwable ->
                        reportError(throwable, false)
                    }, false)
                }
            }
        }
    }

    /**
     * search() calls this with false, so a failed search yields FetchErrorState with
     * isInitialError false, which titleState turns into an error string.
     */
    internal fun reportError(throwable: Throwable, isInitialError: Boolean) {
        setState(FetchState.FetchErrorState(throwable, isInitialError))
        logSimpleName()
    }

    init {
        // titleState is empty except in an error state, where a NetworkError selects one string
        // resource and any other throwable selects another. hasTitle is therefore true exactly
        // when the mapped string is non-blank.
        this.titleState = state.map {
            if (it is FetchState.FetchErrorState) {
                val isIs = it.throwable is NetworkError
                if (isIs) {
                    context.getString(2131951765)
                } else {
                    context.getString(2131951763)
                }
            } else {
                ""
            }
        }
        this.hasTitle = titleState.map {
            val blank = it.isBlank()
            val result = !blank
            result
        }
    }
}
