/*
 * Checks on a background dispatcher whether cached book pages exist, then publishes the result
 * through homeLiveData.
 */
package app.ui.callbacks

import kotlinx.coroutines.withContext

suspend fun NavViewModel.homeResumeCoroutine() {
    val backgroundDispatcher = this.schedulers.backgroundDispatcher()
    val homeData = withContext(backgroundDispatcher) {
        documentRepository.hasCachedBookPages()
    }
    homeLiveData.setValue(homeData)
}

