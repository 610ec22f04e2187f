package search

import app.navigation.FetchState
import app.util.ui.tryCatchSuspend
import com.torlerex.data.model.ItemSearchRefine
import kotlinx.coroutines.withContext

/**
 * Loads the years of the periodical: each year becomes one row of refinesLiveData. The state goes
 * to fetching, then done (with the empty flag) or error.
 */
suspend fun ListViewModel.loadRefines() {
    uiStateLiveData.value = FetchState.FetchingState.instance
    tryCatchSuspend({
        val years = withContext(schedulers.backgroundDispatcher()) {
            documentRepository.getDateInfo(record.recordId)
        }.listOfYears.orEmpty()
        refinesLiveData.value = years.map { ItemSearchRefine(it, "", false, false, false, true, null) }
        // The rows are published before the state, so an observer of the done state finds them.
        uiStateLiveData.value = FetchState.FetchDoneState(years.isEmpty())
    }, { error ->
        uiStateLiveData.value = FetchState.FetchErrorState(error)
    }, false)
}
