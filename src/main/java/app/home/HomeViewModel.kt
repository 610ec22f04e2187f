/*
 * Backs the home screen: it fetches recent documents, new epubs and a choice channel from
 * DocumentRepository, then exposes them as LiveData lists with derived empty, loading, error and
 * message flags. Every flag is computed from the three lists, uiState or retryState, so
 * loadHomeData is the only path that changes what the screen shows. Clicks on links or records
 * navigate to the player details screen and log a navigation event.
 */
package app.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.ActionListener
import app.common.AppRepository
import app.common.DayActionListener
import app.common.ImagePresenter
import app.navigation.NavigationEvent.PlayerDetailsActivityNavigation
import app.navigation.RefreshState
import app.network.NetworkError
import repository.DocumentRepository
import com.torlerex.TorlerexApplication
import com.torlerex.data.model.home.ChoiceTorlerex
import com.torlerex.data.model.search.Record
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * ViewModel for the Home screen.
 */
class HomeViewModel(
    application: Application,
    schedulerProvider: AppRepository,
    val documentRepository: DocumentRepository,
    shouldLoadData: Boolean
) : ActionListener(application, schedulerProvider), DayActionListener, ImagePresenter {

    // ------------------------------------
    // LiveData
    // ------------------------------------

    @JvmField
    val recentRecords = MutableLiveData<List<Record>>(emptyList())
    /**
     * Each is*Empty flag follows its own list only; showEmpty instead combines all three lists
     * with uiState.
     */
    val isRecentEmpty: LiveData<Boolean> = recentRecords.map { list ->
        list.isNullOrEmpty()
    }

    @JvmField
    val favoriteRecords = MutableLiveData<List<Record>>(emptyList())
    val isFavoriteEmpty: LiveData<Boolean> = favoriteRecords.map { list ->
        list.isNullOrEmpty()
    }

    @JvmField
    val choices = MutableLiveData<List<ChoiceTorlerex>>(emptyList())
    val isChoicesEmpty: LiveData<Boolean> = choices.map { list ->
        list.isNullOrEmpty()
    }

    /**
     * Only set here to IdleState, while hasError looks for DoneState.
     */
    val retryState = MutableLiveData<RefreshState>()

    val uiState = MutableLiveData<RefreshState>(RefreshState.IdleState.instance)

    @JvmField
    val showEmpty = MediatorLiveData<Boolean>()

    /**
     * True only while a blocking load is running and all three sections are still empty, so a
     * refresh with content on screen never shows the empty view.
     */
    private fun updateEmptyState() {
        showEmpty.value = choices.value.isNullOrEmpty()
                && favoriteRecords.value.isNullOrEmpty()
                && recentRecords.value.isNullOrEmpty()
                && uiState.value == RefreshState.RefreshingState.instance
    }

    @JvmField
    val statusMessage: LiveData<String> = uiState.map { state: RefreshState ->
        if (state is RefreshState.InitialErrorState) {
            // Network failures get one string resource and any other failure another; all
            // non-error states give an empty string, which hasStatusMessage treats as no message.
            if (state.throwable is NetworkError) {
                context.getString(2131951765)
            } else {
                context.getString(2131951763)
            }
        } else {
            ""
        }
    }

    @JvmField
    val hasStatusMessage: LiveData<Boolean> = statusMessage.map { text: String ->
        !text.isBlank()
    }

    val isIdle: LiveData<Boolean> = uiState.map { state ->
        state == RefreshState.IdleState.instance
    }
    val isLoading: LiveData<Boolean> = uiState.map { state ->
        state == RefreshState.RefreshingState.instance
    }

    /**
     * The sources are added after the first load is launched; each later change to a list or to
     * uiState recomputes showEmpty while it is observed.
     */
    init {
        if (shouldLoadData) loadHomeData(false)
        showEmpty.addSource(choices) { updateEmptyState() }
        showEmpty.addSource(favoriteRecords) { updateEmptyState() }
        showEmpty.addSource(recentRecords) { updateEmptyState() }
        showEmpty.addSource(uiState) { updateEmptyState() }
    }

    /**
     * Drives the pull's spinner (ResultsBinding); a failed refresh ends it and shows uiState's error.
     */
    @JvmField
    val hasError: LiveData<Boolean> = retryState.map { state ->
        state == RefreshState.DoneState.instance
    }

    /**
     * The link is expected to be a String, since the cast throws otherwise; the fixed prefix is
     * removed in its https or http form.
     */
    override fun onLinkClicked(link: Any) {
        var url = link as String
        url = if (url.startsWith("https://torlerex.bnf.fr/ark:/12148/")) {
            url.replace("https://torlerex.bnf.fr/ark:/12148/", "")
        } else {
            url.replace("http://torlerex.bnf.fr/ark:/12148/", "")
        }
        // Keep only the identifier part up to (and including) the first slash
        val indexOfFirstSlash = url.indexOf("/") + 1
        // For example "abc/def" gives index 4 and becomes "abc/"; with no slash indexOf returns
        // -1, the sum is 0 and the string is kept whole.
        if (indexOfFirstSlash != 0) {
            url = url.replaceRange(indexOfFirstSlash, url.length, "")
        }
        // Drops the trailing slash left by the trim, so "abc/" navigates with "abc".
        this.navigate(PlayerDetailsActivityNavigation(url.removeSuffix("/")))
        TorlerexApplication.instance.trackNavigation("accueil_lecteur")
    }

    /**
     * Uses the record's own id, so no URL parsing is needed.
     */
    override fun onDocumentClicked(document: Any) {
        val record = document as Record
        this.navigate(PlayerDetailsActivityNavigation(record.recordId))
        TorlerexApplication.instance.trackNavigation("accueil_lecteur")
    }

    /**
     * Queries documents from one month back; Calendar.add also moves the year back when needed.
     */
    fun loadHomeData(silentRefresh: Boolean) {
        val calendar = java.util.Calendar.getInstance()
        calendar.add(java.util.Calendar.MONTH, -1)
        // Calendar months start at 0, so 1 is added, making month index 0 print as "01".
        val dateForQuery = String.format(
            "%04d/%02d/%02d",
            calendar.get(java.util.Calendar.YEAR),
            (calendar.get(java.util.Calendar.MONTH) + 1),
            calendar.get(java.util.Calendar.DAY_OF_MONTH))
        scope.launch {
            fetchHomeData(silentRefresh, dateForQuery)
        }
    }

    // Loads the home sections and publishes them, or the matching error state
    private suspend fun fetchHomeData(silentRefresh: Boolean, dateForQuery: String) {
        coroutineScope {
            // A silent refresh leaves uiState as it is, so the full-screen loading state and
            // showEmpty are not triggered.
            if (!silentRefresh) uiState.value = RefreshState.RefreshingState.instance
            try {
                // The three calls run one after another, and all lists are published only after
                // every call succeeds, so a failure part way leaves all sections unchanged.
                val recent = documentRepository.getNewDocuments(dateForQuery).records.orEmpty()
                val favorites = documentRepository.getNewEpubs().records.orEmpty()
                val homeChoices = documentRepository.getChoicesTorlerex().getChannel()?.getItem().orEmpty()
                retryState.value = RefreshState.IdleState.instance
                uiState.value = RefreshState.IdleState.instance
                recentRecords.value = recent
                favoriteRecords.value = favorites
                choices.value = homeChoices
            } catch (e: CancellationException) {
                throw e
            } catch (throwable: Throwable) {
                // A failure with sections already shown keeps the current lists and ends the pull's
                // spinner (hasError false); either way uiState becomes InitialErrorState, so
                // statusMessage shows the error text and Retry.
                val hasData = !recentRecords.value.isNullOrEmpty()
                        || !favoriteRecords.value.isNullOrEmpty()
                        || !choices.value.isNullOrEmpty()
                if (hasData) {
                    retryState.value = RefreshState.IdleState.instance
                    uiState.value = RefreshState.InitialErrorState(throwable)
                } else {
                    uiState.value = RefreshState.InitialErrorState(throwable)
                }
            }
        }
    }
}
