/*
 * Collects audio items off the main thread, publishes them to items, then requests audio player
 * navigation at the selected item.
 */
package audio

import android.text.TextUtils
import kotlinx.coroutines.withContext
import app.navigation.NavigationEvent

suspend fun AudioViewModel.loadAudioItems() {
    val listAudio = withContext(schedulers.backgroundDispatcher()) { collectAudioItems() }
    items.value = listAudio

    // Yields -1 when no item's url matches; an empty url starts at 0.
    val selectedItemIndex = if (!TextUtils.isEmpty(url)) {
        listAudio.indexOfFirst { it.url == url }
    } else {
        0
    }
    navigate(
        NavigationEvent.InitAudioPlayerNavigation(
            selectedItemIndex,
            listAudio
        )
    )
}
