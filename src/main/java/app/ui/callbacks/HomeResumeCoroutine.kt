package app.ui.callbacks

import androidx.lifecycle.MutableLiveData
import java.util.WeakHashMap
import kotlinx.coroutines.withContext

/**
 * The fetch runs on the provided dispatcher, and the result is posted with setValue after
 * withContext returns to the caller's context, which must therefore be the main thread.
 */
suspend fun NavViewModel.homeResumeCoroutine() {
    val backgroundDispatcher = this.schedulers.backgroundDispatcher()
    val homeData = withContext(backgroundDispatcher) {
        documentRepository.hasCachedBookPages()
    }
    homeLiveData.setValue(homeData)
}

// NavViewModel has no field for this yet; each view model gets its own LiveData, dropped with it.
private val homeStates = WeakHashMap<NavViewModel, MutableLiveData<Boolean>>()

/** Whether a document is cached for the reader tab, as read on the last resume. */
val NavViewModel.homeLiveData: MutableLiveData<Boolean>
    get() = homeStates.getOrPut(this) { MutableLiveData() }
