package audio

import android.text.TextUtils
import kotlinx.coroutines.withContext
import app.navigation.NavigationEvent

suspend fun AudioViewModel.loadAudioItems() {
    // Collection runs off the main thread; only the result is posted back.
    val listAudio = withContext(dispatcherProvider.background()) { collectAudioItems() }
    audioItemsLiveData.k(listAudio)

    // Without a selected URL the first item is used; an unmatched URL gives -1.
    val selectedItemIndex = if (!TextUtils.isEmpty(selectedUrl)) {
        listAudio.indexOfFirst { it.url == selectedUrl }
    } else {
        0
    }
    navigate(
        NavigationEvent.InitAudioPlayerNavigation(
            itemIndex = selectedItemIndex,
            audioItems = listAudio
        )
    )
}
